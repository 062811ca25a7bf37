/*
 * Carries one article for the user's own page as nine string fields, set and read through plain
 * getters and setters. There is no validation and no defaults, so every field stays null until it
 * is set. toString lists all nine fields in declaration order for logging.
 */
package gardatia.happyworld.domain.mine;

/**
 * 文章的实体类，用于在 用户个人页面  显示  用户发布的文章信息
 */
public class MyArticle {
    private String backpic;// 文章背景图
    private String title;  // 文章标题
    private String userpic;// 用户头像图片
    private String nickname;// 用户昵称
    private String articid; // 文章的唯一标识符
    /**
     * Counts are kept as text, so code that adds or compares like or collect totals must parse
     * them first and deal with null or non-numeric values itself.
     */
    private String likenum; // 该文章被点赞数量
    private String collectnum; // 该文章被收藏的数量
    /**
     * Held as a free string rather than a boolean, so this class accepts any value, and whoever
     * fills and reads it must agree on what each value means.
     */
    private String collect; // 用户是否收藏该文章
    private String url;     // 该文章的具体内容对应的URL链接

    @Override
    public String toString() {
        // Wraps each field in single quotes, so a null field prints as 'null' and looks the same
        // as the literal text null.
        return "MyArticle{" +
                "backpic='" + backpic + '\'' +
                ", title='" + title + '\'' +
                ", userpic='" + userpic + '\'' +
                ", nickname='" + nickname + '\'' +
                ", articid='" + articid + '\'' +
                ", likenum='" + likenum + '\'' +
                ", collectnum='" + collectnum + '\'' +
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

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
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
