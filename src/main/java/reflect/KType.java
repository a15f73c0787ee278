package reflect;

import java.util.List;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

/**
 * Represents a type, made of a classifier and type arguments.
 */
public interface KType extends KAnnotatedElement {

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
