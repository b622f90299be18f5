/*
 * Binds a field type and column name to the supplier that generates that column's values.
 */
package uz.pdp.app.model;

import java.util.function.Supplier;

import lombok.AllArgsConstructor;
import lombok.Data;

import uz.pdp.app.enums.FieldType;

@Data
@AllArgsConstructor
public class Entry {
    private FieldType fieldType;
    private String fieldName;
    private Supplier<Object> supplier;
}
