/*
 * Models a reply made of one DetailBean and a list of RelateBean entries. All three classes are
 * mutable beans whose fields start null and are replaced wholesale by setters. The outer toString
 * nests the inner ones, so a single call renders the whole tree.
 */
package gardatia.happyworld.domain.customerService;

import java.util.List;

public class HelpingResponse {

    @Override
    public String toString() {
        return "HelpingResponse{" +
                "detail=" + detail +
                ", relate=" + relate +
                '}';
    }

    private DetailBean detail;

    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show through getRelate.
     */
    private List<RelateBean> relate;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<RelateBean> getRelate() {
        return relate;
    }

    public void setRelate(List<RelateBean> relate) {
        this.relate = relate;
    }

    /**
     * Every field, including addtime, is a String with no parsing or validation, so malformed
     * values pass through unchanged.
     */
    public static class DetailBean {
        @Override
        public String toString() {
            // Each value is wrapped in single quotes, which makes an empty string visible as ''
            // and a null as 'null'.
            return "DetailBean{" +
                    "queid='" + queid + '\'' +
                    ", quename='" + quename + '\'' +
                    ", quedes='" + quedes + '\'' +
                    ", questep='" + questep + '\'' +
                    ", quepid='" + quepid + '\'' +
                    ", addtime='" + addtime + '\'' +
                    '}';
        }

        private String queid;
        private String quename;
        private String quedes;
        private String questep;
        private String quepid;
        private String addtime;

        public String getQueid() {
            return queid;
        }

        public void setQueid(String queid) {
            this.queid = queid;
        }

        public String getQuename() {
            return quename;
        }

        public void setQuename(String quename) {
            this.quename = quename;
        }

        public String getQuedes() {
            return quedes;
        }

        public void setQuedes(String quedes) {
            this.quedes = quedes;
        }

        public String getQuestep() {
            return questep;
        }

        public void setQuestep(String questep) {
            this.questep = questep;
        }

        public String getQuepid() {
            return quepid;
        }

        public void setQuepid(String quepid) {
            this.quepid = quepid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    /**
     * Holds two strings, relaname and url; the url is stored as text and never checked for format.
     */
    public static class RelateBean {
        @Override
        public String toString() {
            return "RelateBean{" +
                    "relaname='" + relaname + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        private String relaname;
        private String url;

        public String getRelaname() {
            return relaname;
        }

        public void setRelaname(String relaname) {
            this.relaname = relaname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
