/*
 * Holds one message: its id, a nickname, the text and the time it was added. Each is kept as a
 * string exactly as received, with plain getters and setters and no checks.
 */
package gardatia.happyworld.domain.mine;

public class MessageBean {
    private String messageid;
    private String nickname;
    private String content;
    /**
     * addtime is never parsed here, so any sorting or formatting by time must first turn this
     * string into a time.
     */
    private String addtime;

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "MessageBean{" +
                "messageid='" + messageid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", content='" + content + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }
}
