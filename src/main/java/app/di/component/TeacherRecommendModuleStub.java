package app.di.component;

/**
 * Declares an empty class that has no fields, methods or behaviour.
 */
public class TeacherRecommendModuleStub {

}
