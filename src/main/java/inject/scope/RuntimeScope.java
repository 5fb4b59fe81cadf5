package inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 运行时使用上下文
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeScope {

}
