/*
 * Contract for data operations: save one or many items, remove one, and fetch by query arguments,
 * where each implementation picks the fetch result type.
 */
package nl.vi.shared.helper.operation;

import androidx.annotation.NonNull;

import java.util.List;

import nl.vi.shared.helper.query.args.QueryArgs;

public interface BaseOperation<ObjectType, QueryType extends QueryArgs, ResponseType> {

    void saveItem(@NonNull ObjectType object);

    void saveItemsList(@NonNull List<ObjectType> items);

    void removeItem(@NonNull ObjectType object);

    ResponseType getAll(@NonNull QueryType args);
}
