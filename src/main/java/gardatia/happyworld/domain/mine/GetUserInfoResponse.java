/*
 * Holds the two parts of the user-info reply, a nested UserInfo record and a binding string, each
 * behind a plain getter and setter with no checks.
 */
package gardatia.happyworld.domain.mine;

/**
 * 获取用户信息接口 得到的json
 */
public class GetUserInfoResponse {
    private UserInfo usermes;// 用户具体信息
    private String binding;  // 用户绑定信息

    public UserInfo getUsermes() {
        return usermes;
    }

    public void setUsermes(UserInfo usermes) {
        this.usermes = usermes;
    }

    public String getBinding() {
        return binding;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }
}
