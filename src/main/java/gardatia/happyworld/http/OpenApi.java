/*
 * Endpoint URLs, each formed by adding a path to one shared plain-HTTP base.
 */
package gardatia.happyworld.http;

/**
 * 接口类
 */
public class OpenApi {
    /**
     * Each endpoint below is a compile-time constant built by concatenating this base. Java
     * inlines such constants into the classes that use them, so changing the host means
     * recompiling those callers as well as this class.
     */
    public static final String API_HOST = "http://203.0.113.26/happyworld/happy_Backend/index.php/home";
    //登录
    public final static String LOG_IN = API_HOST + "/Login";
    //绑定手机号码
    public final static String BIND_PHONE = API_HOST + "/InterfaceUser/index";
    //获取玩家信息
    public final static String GET_USER_INFO = API_HOST + "/InterfaceUserMess/mymes";
    //提交玩家信息
    public final static String SUBMIT_USER_INFO = API_HOST + "/InterfaceUserMess/index";
    //获取乐园列表
    public static final String SOCIAL_LIST = API_HOST + "/InterfaceArticle";
    //获取留言列表
    public static final String COMMENT_LIST = API_HOST + "/InterfaceArticleDis/index";
    //添加留言
    public static final String SUBMIT_COMMENT = API_HOST + "/InterfaceArticleDodis/index";
    //留言点赞
    public static final String COMMENT_PRAISE_STATE = API_HOST + "/InterfaceArticleDis/likedis";
    //发表文章
    public static final String SUBMIT_ARTICLE = API_HOST + "/InterfaceArticleWrite/index";
    //文章收藏
    public static final String ARTICLE_COLLECT = API_HOST + "/InterfaceArticleLike/index";
    //判断文章收藏状态
    public static final String ARTICLE_COLLECT_STATE = API_HOST + "/InterfaceArticleDetail/index";
    //我写的文章列表---获取自己的文章列表。
    public static final String MY_ARTICLE_URL = API_HOST + "/InterfaceArticleMy/index";
    //我的留言---获取自己的留言列表。
    public static final String MY_COMMENT = API_HOST + "/InterfaceArticleMyDis/index";
    //消息状态
    public static final String MESSAGE_STATE = API_HOST + "/InterfaceMessage/my";
    //留言点赞信息列表
    public static final String MESSAGE_LIST = API_HOST + "/InterfaceMessage/messagelist";
    //获取编辑好的路线列表
    public static final String ROUTE_LIST = API_HOST + "/InterfaceSchedule/index";
    //获取路线收藏列表
    public static final String ROUTE_COLLECT = API_HOST + "/InterfaceScheduleCollect";
    //获取用户路线
    public static final String MY_ROUTE = API_HOST + "/InterfaceScheduleUser";
    //收藏共享
    public static final String MY_COLLECTION = API_HOST + "/InterfaceVenueshow/index";
    //删除共享
    public static final String DELETE_COLLECTION = API_HOST +"/InterfaceVenueshow/del";
    //获取功能状态
    public static final String FUNCTION_STATE = API_HOST +"/InterfaceList";
    //获取所有门票
    public static final String ALL_TICKET = API_HOST + "/InterfaceticketUsertickets/index";
    //使用过的门票
    public static final String USED_TICKET = API_HOST + "/InterfaceticketUserticketsuse/index";
    //获取钱包信息
    public static final String WALLET_INFO = API_HOST + "/InterfaceWallet/index";
    //提交预存信息
    public static final String WALLET_DEPOSIT = API_HOST + "/InterfaceWalletpay/index";

}
