/*
 * Holds nine text values for one entry: the identifiers userid, articid and disid, the content and
 * nickname, and the values iflike and likenum, all kept as strings. Setters store whatever they
 * are given without checks. toString lists every field, so logging an instance prints content and
 * nickname in full.
 */
package gardatia.happyworld.domain.social;

public class CommentBean {

    /**
     * iflike is a string rather than a boolean, so any value is accepted, including null or text
     * other than a flag.
     */
    private String iflike;
    private String headpic;
    private String nickname;
    private String userid;
    private String articid;
    private String content;
    private String disid;
    /**
     * time is unparsed text, so sorting entries by it is plain string comparison unless the caller
     * converts it first.
     */
    private String time;
    /**
     * likenum must be parsed before any arithmetic. Integer.parseInt throws NumberFormatException
     * on null or non-numeric text.
     */
    private String likenum;

    @Override
    public String toString() {
        return "CommentBean{" +
                "iflike='" + iflike + '\'' +
                ", headpic='" + headpic + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userid='" + userid + '\'' +
                ", articid='" + articid + '\'' +
                ", content='" + content + '\'' +
                ", disid='" + disid + '\'' +
                ", time='" + time + '\'' +
                ", likenum='" + likenum + '\'' +
                '}';
    }

    public String getIflike() {
        return iflike;
    }

    public void setIflike(String iflike) {
        this.iflike = iflike;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getArticid() {
        return articid;
    }

    public void setArticid(String articid) {
        this.articid = articid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisid() {
        return disid;
    }

    public void setDisid(String disid) {
        this.disid = disid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }
}
