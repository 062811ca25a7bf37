/*
 * Carries one comment as nine string fields: who wrote it, the article and comment identifiers,
 * the text, its time and its like data. Each field is reached through a plain getter and setter
 * with no checks. Nothing has a default, so unset fields are null, and toString prints all nine in
 * declaration order.
 */
package gardatia.happyworld.domain.mine;

public class MyComment {
    /**
     * Kept as text rather than a boolean, so any value is accepted, and readers must agree on
     * which strings mean liked.
     */
    private String iflike;    // 用户是否 对评论点了赞
    private String headpic;   // 评论者的用户头像
    private String nickname;  // 评论者的用户昵称
    private String userid;    // 评论者的用户id
    /**
     * Together with disid, this links a comment to its article; both are opaque strings, and this
     * class never checks that they belong together.
     */
    private String articid;   // 文章的标识符
    private String content;   // 评论的具体内容
    private String disid;     // 评论的标识符
    /**
     * Stored as an unparsed string with no format enforced here, so sorting or comparing comments
     * by time needs parsing elsewhere.
     */
    private String time;      // 评论发布的时间
    private String likenum;   // 该评论被点赞数

    @Override
    public String toString() {
        return "MyComment{" +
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
