/*
 * Checks a parsed JSON tree against a target type before Gson binds it, so a response missing a
 * required field fails with a JSON path. fromValidatedApiJson parses or takes the tree, asks
 * apiResponseInvalidPath for the first bad path, and only then calls Gson. The walk descends into
 * collections by their element type and into app.quarotia classes by their declared fields, and
 * stops at the first failure.
 */
package app.quarotia.services

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * Malformed JSON throws from JsonParser before any validation runs.
 */
fun <T> Gson.fromValidatedApiJson(body: String, clazz: Class<T>): T {
    return fromValidatedApiJson(JsonParser.parseString(body), clazz)
}

fun <T> Gson.fromValidatedApiJson(root: JsonElement, clazz: Class<T>): T {
    // Validation runs first, so the exception can name a path such as $.results[2].title instead
    // of Gson binding a null into that field.
    apiResponseInvalidPath(root, clazz)?.let {
        throw JsonParseException("Missing or null required response field: $it")
    }
    return fromJson(root, clazz)
}

/** Returns the JSON path of the first missing or null required field, or null when [element] is valid. */
fun apiResponseInvalidPath(element: JsonElement, type: Type, path: String = "$"): String? {
    // Types that are not classes, parameterized types or wildcards, such as type variables, are
    // accepted without checks.
    val clazz = rawClass(type) ?: return null

    return when {
        // Maps only need to be JSON objects; their values are not inspected.
        Map::class.java.isAssignableFrom(clazz) ->
            path.takeIf { !element.isJsonObject }
        Collection::class.java.isAssignableFrom(clazz) -> {
            if (!element.isJsonArray) return path
            // A Collection reached through a plain Class has no type argument, so its items are
            // left unchecked.
            val itemType = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                ?: return null
            element.asJsonArray.forEachIndexed { index, item ->
                apiResponseInvalidPath(item, itemType, "$path[$index]")?.let { return it }
            }
            null
        }
        // Primitives, strings, numbers, enums, arrays and classes outside app.quarotia pass in any
        // JSON shape, so type mismatches there are left to Gson.
        !requiresApiFieldValidation(clazz) -> null
        !element.isJsonObject -> path
        else -> {
            val jsonObject = element.asJsonObject
            // Only fields declared on the class itself are checked, not inherited ones.
            val serializedFields = clazz.declaredFields
                .filter(::isApiResponseField)
            serializedFields.forEach { field ->
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                val fieldValue = jsonObject.get(fieldName)
                if (fieldValue == null || fieldValue.isJsonNull) {
                    // An absent or JSON-null value passes only when the field is annotated with
                    // ApiNullable.
                    if (field.getAnnotation(ApiNullable::class.java) == null) {
                        return "$path.$fieldName"
                    }
                } else {
                    // Present values are checked against the field's generic type, so a
                    // List<TixItem> field validates each of its items.
                    apiResponseInvalidPath(fieldValue, field.genericType, "$path.$fieldName")
                        ?.let { return it }
                }
            }
            null
        }
    }
}

private fun isApiResponseField(field: Field): Boolean {
    val modifiers = field.modifiers
    return !field.isSynthetic &&
        !Modifier.isStatic(modifiers) &&
        !Modifier.isTransient(modifiers)
}

private fun rawClass(type: Type): Class<*>? = when (type) {
    is Class<*> -> type
    is ParameterizedType -> type.rawType as? Class<*>
    is WildcardType -> type.upperBounds.firstOrNull()?.let(::rawClass)
    else -> null
}

/**
 * Leaf JSON types return false; of the remaining classes, only those whose names start with
 * app.quarotia. get field-by-field checks.
 */
private fun requiresApiFieldValidation(clazz: Class<*>): Boolean = when {
    clazz.isPrimitive -> false
    clazz.isEnum -> false
    clazz.isArray -> false
    clazz == String::class.java -> false
    Number::class.java.isAssignableFrom(clazz) -> false
    clazz == Boolean::class.javaObjectType -> false
    clazz == Char::class.javaObjectType -> false
    else -> clazz.name.startsWith("app.quarotia.")
}
