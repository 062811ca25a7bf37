/*
 * Holds a two-level result: a top-level binding string plus a nested UsermesBean of user details.
 * Both classes are plain mutable beans with public no-argument constructors and getter/setter
 * pairs. All values start null and change only through setters, and nothing is validated or
 * derived.
 */
package gardatia.happyworld.domain;

public class CheckBindResponse {
    /**
     * Concatenation prints binding in quotes and prints usermes through its own toString, so the
     * nested bean's fields appear inline; an unset usermes prints as null rather than failing.
     */
    @Override
    public String toString() {
        return "CheckBindResponse{" +
                "binding='" + binding + '\'' +
                ", usermes=" + usermes +
                '}';
    }

    /**
     * Kept as a String, not a boolean, so callers must compare its text themselves.
     */
    private String binding;
    /**
     * Null until setUsermes is called; getUsermes returns the same instance that was set, so edits
     * made through it are seen here.
     */
    private UsermesBean usermes;

    public String getBinding() {
        return binding;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public UsermesBean getUsermes() {
        return usermes;
    }

    public void setUsermes(UsermesBean usermes) {
        this.usermes = usermes;
    }

    /**
     * Static nested, so it can be created without a CheckBindResponse instance; every field is a
     * String, including birthday, which is never parsed or checked.
     */
    public static class UsermesBean {
        @Override
        public String toString() {
            return "UsermesBean{" +
                    "phoneid='" + phoneid + '\'' +
                    ", phone='" + phone + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", webo='" + webo + '\'' +
                    ", ali='" + ali + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", userpic='" + userpic + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", habitat='" + habitat + '\'' +
                    '}';
        }

        private String phoneid;
        private String phone;
        private String wechat;
        private String webo;
        private String ali;
        private String nickname;
        private String userpic;
        private String birthday;
        private String habitat;

        public String getPhoneid() {
            return phoneid;
        }

        public void setPhoneid(String phoneid) {
            this.phoneid = phoneid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWebo() {
            return webo;
        }

        public void setWebo(String webo) {
            this.webo = webo;
        }

        public String getAli() {
            return ali;
        }

        public void setAli(String ali) {
            this.ali = ali;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserpic() {
            return userpic;
        }

        public void setUserpic(String userpic) {
            this.userpic = userpic;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHabitat() {
            return habitat;
        }

        public void setHabitat(String habitat) {
            this.habitat = habitat;
        }
    }
}
