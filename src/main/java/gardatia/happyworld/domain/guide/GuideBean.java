/*
 * Holds one guide list entry with an id, a name and a picture. GuideAdapter passes pic to
 * SmartImageView.setImageUrl and shows name as the row text.
 */
package gardatia.happyworld.domain.guide;

/**
 * One entry of the guide list.
 */
public class GuideBean {
    private String id;
    private String name;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The value is passed unchanged to setImageUrl, so it must be an image address.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "GuideBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
