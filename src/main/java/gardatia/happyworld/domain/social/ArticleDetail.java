/*
 * Holds three text values behind getters and setters, with a toString that lists them in
 * declaration order.
 */
package gardatia.happyworld.domain.social;

public class ArticleDetail {

    /**
     * Counts are kept as text. Nothing here keeps collect, collectnum and disnum consistent with
     * each other, and any of them may be null.
     */
    private String collect;
    private String collectnum;
    private String disnum;

    @Override
    public String toString() {
        return "ArticleDetail{" +
                "collect='" + collect + '\'' +
                ", collectnum='" + collectnum + '\'' +
                ", disnum='" + disnum + '\'' +
                '}';
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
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
}
