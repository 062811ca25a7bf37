/*
 * Pairs a collectnum string with a dowhat string, both null until set, plus accessors and a
 * quoting toString.
 */
package gardatia.happyworld.domain.social;

public class CollectOrLike {

    private String collectnum;
    /**
     * Any string is accepted for dowhat, because no set of allowed values is checked here.
     */
    private String dowhat;

    @Override
    public String toString() {
        return "CollectOrLike{" +
                "collectnum='" + collectnum + '\'' +
                ", dowhat='" + dowhat + '\'' +
                '}';
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getDowhat() {
        return dowhat;
    }

    public void setDowhat(String dowhat) {
        this.dowhat = dowhat;
    }
}
