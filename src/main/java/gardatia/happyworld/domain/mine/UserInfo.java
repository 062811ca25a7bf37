/*
 * Holds the signed-in user's profile as strings and can be serialized. The field initializers and
 * the setters together ensure that no getter ever returns null.
 */
package gardatia.happyworld.domain.mine;

import java.io.Serializable;

/**
 * The signed-in user's profile. Every field is "" rather than null.
 */
public class UserInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets stored copies load after compatible changes to the class.
     * Changing this value makes copies written earlier fail to load.
     */
    private static final long serialVersionUID = 1L;

    private String phone = "";
    private String name = "";
    private String pic = "";
    private String birthday = "";
    private String habitat = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // Null becomes "", so setPhone(null) followed by getPhone() gives an empty string rather
        // than null. The other setters do the same.
        this.phone = phone == null ? "" : phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic == null ? "" : pic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday == null ? "" : birthday;
    }

    public String getHabitat() {
        return habitat;
    }

    public void setHabitat(String habitat) {
        this.habitat = habitat == null ? "" : habitat;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", birthday='" + birthday + '\'' +
                ", habitat='" + habitat + '\'' +
                '}';
    }
}
