/*
 * Holds one submission as fourteen strings: articid, phoneid, artictitle, five articX fields each
 * paired with a picX field, and addtime. The pairs are separate fields rather than a list, so
 * there are always exactly five slots, and an unused pair stays null. Each accessor stores or
 * returns its value unchanged, and toString prints every field in declaration order.
 */
package gardatia.happyworld.domain.social;

public class SubmitArticleResponse {

    private String articid;
    private String phoneid;
    private String artictitle;
    /**
     * The pairs run first to fifth by name, with the fourth being articforth and picforth. There
     * is no indexed access, so code that walks the pairs must call each getter explicitly.
     */
    private String articfirst;
    private String picfirst;
    private String articsecond;
    private String picsecond;
    private String articthird;
    private String picthird;
    private String articforth;
    private String picforth;
    private String articfifth;
    private String picfifth;
    /**
     * addtime is raw text, and no format or time zone is parsed or enforced here.
     */
    private String addtime;

    @Override
    public String toString() {
        return "SubmitArticleResponse{" +
                "articid='" + articid + '\'' +
                ", phoneid='" + phoneid + '\'' +
                ", artictitle='" + artictitle + '\'' +
                ", articfirst='" + articfirst + '\'' +
                ", picfirst='" + picfirst + '\'' +
                ", articsecond='" + articsecond + '\'' +
                ", picsecond='" + picsecond + '\'' +
                ", articthird='" + articthird + '\'' +
                ", picthird='" + picthird + '\'' +
                ", articforth='" + articforth + '\'' +
                ", picforth='" + picforth + '\'' +
                ", articfifth='" + articfifth + '\'' +
                ", picfifth='" + picfifth + '\'' +
                ", addtime='" + addtime + '\'' +
                '}';
    }

    /**
     * Each getter returns null for any field that was never set, so callers must handle that
     * before using the value.
     */
    public String getArticid() {
        return articid;
    }

    public void setArticid(String articid) {
        this.articid = articid;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }

    public String getArtictitle() {
        return artictitle;
    }

    public void setArtictitle(String artictitle) {
        this.artictitle = artictitle;
    }

    public String getArticfirst() {
        return articfirst;
    }

    public void setArticfirst(String articfirst) {
        this.articfirst = articfirst;
    }

    public String getPicfirst() {
        return picfirst;
    }

    public void setPicfirst(String picfirst) {
        this.picfirst = picfirst;
    }

    public String getArticsecond() {
        return articsecond;
    }

    public void setArticsecond(String articsecond) {
        this.articsecond = articsecond;
    }

    public String getPicsecond() {
        return picsecond;
    }

    public void setPicsecond(String picsecond) {
        this.picsecond = picsecond;
    }

    public String getArticthird() {
        return articthird;
    }

    public void setArticthird(String articthird) {
        this.articthird = articthird;
    }

    public String getPicthird() {
        return picthird;
    }

    public void setPicthird(String picthird) {
        this.picthird = picthird;
    }

    public String getArticforth() {
        return articforth;
    }

    public void setArticforth(String articforth) {
        this.articforth = articforth;
    }

    public String getPicforth() {
        return picforth;
    }

    public void setPicforth(String picforth) {
        this.picforth = picforth;
    }

    public String getArticfifth() {
        return articfifth;
    }

    public void setArticfifth(String articfifth) {
        this.articfifth = articfifth;
    }

    public String getPicfifth() {
        return picfifth;
    }

    public void setPicfifth(String picfifth) {
        this.picfifth = picfifth;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
