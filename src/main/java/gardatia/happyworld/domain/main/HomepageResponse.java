/*
 * Describes a payload made of two lists: FunctionsBean entries and AdvertisingBean entries. Both
 * nested classes are static, mutable beans of String fields only, so no ids, flags, times or URLs
 * are parsed or checked here. The outer class stores list references as given. Its toString nests
 * the element toString output, giving one string for the whole payload.
 */
package gardatia.happyworld.domain.main;

import java.util.List;

public class HomepageResponse {
    @Override
    public String toString() {
        return "HomepageResponse{" +
                "functions=" + functions +
                ", advertising=" + advertising +
                '}';
    }

    /**
     * Null until setFunctions is called, so callers iterating getFunctions must check for null
     * first.
     */
    private List<FunctionsBean> functions;

    /**
     * Follows the same rules as functions: the reference is stored without copying and is null
     * when never set.
     */
    private List<AdvertisingBean> advertising;

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsBean> functions) {
        this.functions = functions;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    /**
     * funstatus is kept as a String, not a number or flag, so comparisons on it must be by text;
     * funonpic and fundownpic are plain strings too.
     */
    public static class FunctionsBean {
        @Override
        public String toString() {
            // Fields print in declaration order, each in single quotes, which keeps empty and null
            // values distinguishable in logs.
            return "FunctionsBean{" +
                    "funid='" + funid + '\'' +
                    ", funname='" + funname + '\'' +
                    ", funonpic='" + funonpic + '\'' +
                    ", fundownpic='" + fundownpic + '\'' +
                    ", funstatus='" + funstatus + '\'' +
                    ", funsite='" + funsite + '\'' +
                    '}';
        }

        private String funid;
        private String funname;
        private String funonpic;
        private String fundownpic;
        private String funstatus;
        private String funsite;

        public String getFunid() {
            return funid;
        }

        public void setFunid(String funid) {
            this.funid = funid;
        }

        public String getFunname() {
            return funname;
        }

        public void setFunname(String funname) {
            this.funname = funname;
        }

        public String getFunonpic() {
            return funonpic;
        }

        public void setFunonpic(String funonpic) {
            this.funonpic = funonpic;
        }

        public String getFundownpic() {
            return fundownpic;
        }

        public void setFundownpic(String fundownpic) {
            this.fundownpic = fundownpic;
        }

        public String getFunstatus() {
            return funstatus;
        }

        public void setFunstatus(String funstatus) {
            this.funstatus = funstatus;
        }

        public String getFunsite() {
            return funsite;
        }

        public void setFunsite(String funsite) {
            this.funsite = funsite;
        }
    }

    /**
     * Carries eight String fields. starttime and endtime are not parsed, so nothing here ensures
     * the start precedes the end or that either is a valid time.
     */
    public static class AdvertisingBean {
        @Override
        public String toString() {
            // Builds one line with all eight fields, so a long advertisingcontent makes the whole
            // line long.
            return "AdvertisingBean{" +
                    "advertisingid='" + advertisingid + '\'' +
                    ", advertisingtitle='" + advertisingtitle + '\'' +
                    ", advertisingurl='" + advertisingurl + '\'' +
                    ", advertisingpicture='" + advertisingpicture + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", advertisingcontent='" + advertisingcontent + '\'' +
                    ", addtime='" + addtime + '\'' +
                    '}';
        }

        private String advertisingid;
        private String advertisingtitle;
        private String advertisingurl;
        private String advertisingpicture;
        /**
         * Stored as raw text, so comparing two of these as Strings orders them correctly only if
         * both share one fixed-width format.
         */
        private String starttime;
        private String endtime;
        private String advertisingcontent;
        private String addtime;

        public String getAdvertisingid() {
            return advertisingid;
        }

        /**
         * Setters overwrite without checks; passing null clears a value, and the matching getter
         * then returns null.
         */
        public void setAdvertisingid(String advertisingid) {
            this.advertisingid = advertisingid;
        }

        public String getAdvertisingtitle() {
            return advertisingtitle;
        }

        public void setAdvertisingtitle(String advertisingtitle) {
            this.advertisingtitle = advertisingtitle;
        }

        public String getAdvertisingurl() {
            return advertisingurl;
        }

        public void setAdvertisingurl(String advertisingurl) {
            this.advertisingurl = advertisingurl;
        }

        public String getAdvertisingpicture() {
            return advertisingpicture;
        }

        public void setAdvertisingpicture(String advertisingpicture) {
            this.advertisingpicture = advertisingpicture;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getAdvertisingcontent() {
            return advertisingcontent;
        }

        public void setAdvertisingcontent(String advertisingcontent) {
            this.advertisingcontent = advertisingcontent;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * The same holds for addtime: the last value set wins, with no link to starttime or
         * endtime.
         */
        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
