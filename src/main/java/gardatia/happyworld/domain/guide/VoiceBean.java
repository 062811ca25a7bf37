/*
 * Holds three independent String fields, gentle, lovely and kid, with getters, setters and a
 * toString that quotes each value.
 */
package gardatia.happyworld.domain.guide;

public class VoiceBean {

    private String gentle;
    private String lovely;
    private String kid;

    public String getGentle() {
        return gentle;
    }

    public void setGentle(String gentle) {
        this.gentle = gentle;
    }

    public String getLovely() {
        return lovely;
    }

    public void setLovely(String lovely) {
        this.lovely = lovely;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    /**
     * Placed after the accessors, this toString still quotes every field like the other beans do,
     * so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "VoiceBean{" +
                "gentle='" + gentle + '\'' +
                ", lovely='" + lovely + '\'' +
                ", kid='" + kid + '\'' +
                '}';
    }
}
