/*
 * Holds nine text values for one list entry. It shares backpic, collectnum, collect and url with
 * RouteBean, and collectnum, collect and disnum with ArticleDetail, though no type links them. All
 * fields are null until set, the accessors do no checking, and toString prints them in declaration
 * order.
 */
package gardatia.happyworld.domain.social;

public class SocialBean {

    private String backpic;
    private String title;
    private String userpic;
    private String nickname;
    private String articid;
    /**
     * Counts are strings, so a value like "12" must be parsed before arithmetic. Integer.parseInt
     * throws NumberFormatException on null or on text such as "12a".
     */
    private String collectnum;
    private String disnum;
    /**
     * collect is independent of collectnum, so setting one never updates the other.
     */
    private String collect;
    private String url;

    @Override
    public String toString() {
        return "SocialBean{" +
                "backpic='" + backpic + '\'' +
                ", title='" + title + '\'' +
                ", userpic='" + userpic + '\'' +
                ", nickname='" + nickname + '\'' +
                ", articid='" + articid + '\'' +
                ", collectnum='" + collectnum + '\'' +
                ", disnum='" + disnum + '\'' +
                ", collect='" + collect + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getBackpic() {
        return backpic;
    }

    public void setBackpic(String backpic) {
        this.backpic = backpic;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getArticid() {
        return articid;
    }

    public void setArticid(String articid) {
        this.articid = articid;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getDisnum() {
        return disnum;
    }

    public void setDisnum(String disnum) {
        this.disnum = disnum;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
