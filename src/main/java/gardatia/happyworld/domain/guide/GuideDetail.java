/*
 * Holds one record's text fields and a list of picture entries, each a DetailpicBean wrapping a
 * single string. Setters replace values directly and getters return the stored references, so the
 * list is shared with whoever set it.
 */
package gardatia.happyworld.domain.guide;

import java.util.List;

public class GuideDetail {
    @Override
    public String toString() {
        // Because DetailpicBean has no toString override, its entries appear here in Object's
        // default class-and-hash form, not by their guidepicpicture value.
        return "GuideDetail{" +
                "backpic='" + backpic + '\'' +
                ", name='" + name + '\'' +
                ", hours='" + hours + '\'' +
                ", suitage='" + suitage + '\'' +
                ", attention='" + attention + '\'' +
                ", info='" + info + '\'' +
                ", detailpic=" + detailpic +
                '}';
    }

    private String backpic;
    private String name;
    /**
     * hours and suitage are free-text Strings, so any range or format is up to whoever fills them.
     */
    private String hours;
    private String suitage;
    private String attention;
    private String info;

    private List<DetailpicBean> detailpic;

    public String getBackpic() {
        return backpic;
    }

    public void setBackpic(String backpic) {
        this.backpic = backpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getSuitage() {
        return suitage;
    }

    public void setSuitage(String suitage) {
        this.suitage = suitage;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<DetailpicBean> getDetailpic() {
        return detailpic;
    }

    public void setDetailpic(List<DetailpicBean> detailpic) {
        this.detailpic = detailpic;
    }

    /**
     * Static nested, so instances can be built without a GuideDetail; its one field is null until
     * the setter runs.
     */
    public static class DetailpicBean {
        private String guidepicpicture;

        public String getGuidepicpicture() {
            return guidepicpicture;
        }

        public void setGuidepicpicture(String guidepicpicture) {
            this.guidepicpicture = guidepicpicture;
        }
    }
}
