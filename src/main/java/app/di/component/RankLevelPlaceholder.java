/*
 * Public class whose only member is the implicit no-argument constructor.
 */
package app.di.component;

public class RankLevelPlaceholder {
    // 空的标记类
}
