/*
 * Serializable wrapper for a server result: status text, an error reason, and the typed payload.
 */
package gardatia.happyworld.http;

import java.io.Serializable;

/**
 * 结果数据包装模型
 */
public class Feed<T> implements Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * 返回是否成功
	 */
	public String status = "okorno";

	/**
	 * 错误原因
	 */
	public String comment;

	/**
	 * 返回值
	 */
	public T result;
    
}
