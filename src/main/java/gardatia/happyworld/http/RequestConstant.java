package gardatia.happyworld.http;

/**
 * 请求相关常量
 * 
 */
public class RequestConstant {

	public static final int PAGESIZE = 20;

	public static final int SPARRING_PAGESIZE = 10;


	/**
	 * http header 中的 版本号
	 */
	public static final String REQUEST_APP_HEADER_APP_VERSION = "version";

	/**
	 * http header 中客户端类型
	 */
	public static final String REQUEST_APP_HEADER_CLIENT_TYPE = "client-type";

	/**
	 * http header 中 游戏名称
	 */
	public static final String REQUEST_APP_HEADER_GAME_NAME = "game";

	/**
	 * http header 中 Authorization
	 */
	public static final String REQUEST_APP_HEADER_AUTHORIZATION = "Authorization";


}
