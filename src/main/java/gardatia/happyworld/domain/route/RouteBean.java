/*
 * Holds seven text values as a mutable bean. Each getter and setter returns or stores the
 * reference with no checks, and toString prints the fields in declaration order. Nothing here
 * parses or validates, so values such as looknum and collectnum stay strings exactly as they were
 * set.
 */
package gardatia.happyworld.domain.route;

/**
 * No equals or hashCode is declared, so two instances with the same scheid count as different
 * objects in sets and maps.
 */
public class RouteBean {

    /**
     * Every field starts as null and stays null until its setter runs, since no constructor fills
     * them.
     */
    private String backpic;
    private String schepic;
    private String looknum;
    private String scheid;
    private String collectnum;
    private String collect;
    private String url;

    /**
     * Wraps each value in single quotes, so an unset field shows as backpic='null'. Quotes inside
     * a value are not escaped.
     */
    @Override
    public String toString() {
        return "RouteBean{" +
                "backpic='" + backpic + '\'' +
                ", schepic='" + schepic + '\'' +
                ", looknum='" + looknum + '\'' +
                ", scheid='" + scheid + '\'' +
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

    public String getSchepic() {
        return schepic;
    }

    public void setSchepic(String schepic) {
        this.schepic = schepic;
    }

    public String getLooknum() {
        return looknum;
    }

    public void setLooknum(String looknum) {
        this.looknum = looknum;
    }

    public String getScheid() {
        return scheid;
    }

    public void setScheid(String scheid) {
        this.scheid = scheid;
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
