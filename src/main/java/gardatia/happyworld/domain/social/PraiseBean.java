/*
 * Has the same shape as CollectOrLike but with likenum in place of collectnum: two nullable
 * strings, accessors and a quoting toString.
 */
package gardatia.happyworld.domain.social;

public class PraiseBean {

    private String likenum;
    private String dowhat;

    @Override
    public String toString() {
        return "PraiseBean{" +
                "likenum='" + likenum + '\'' +
                ", dowhat='" + dowhat + '\'' +
                '}';
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getDowhat() {
        return dowhat;
    }

    public void setDowhat(String dowhat) {
        this.dowhat = dowhat;
    }
}
