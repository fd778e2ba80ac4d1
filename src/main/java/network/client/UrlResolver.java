package network.client;

/**
 * 自定义Api地址转换
 */
public interface UrlResolver {

    //默认实现类包括 PassThroughUrlResolver
    @androidx.annotation.AnyThread
    String resolve(String oldUrl);

}
