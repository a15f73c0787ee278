package reflect;

import java.util.List;

/**
 * Represents a type, made of a classifier and type arguments.
 */
public interface KType extends KAnnotated {

    /**
     * The classifier this type is built from. getArguments() supplies its type arguments.
     */
    public KClassifier getClassifier();

    /**
     * The list of type arguments of this type.
     */
    public List<KTypeProjection> getArguments();

    /**
     * `true` if this type is marked nullable.
     */
    public boolean isMarkedNullable();

}
