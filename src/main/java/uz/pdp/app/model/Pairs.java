/*
 * Mutable pair of field name and field type, with Lombok-generated accessors and two-argument
 * constructor.
 */
package uz.pdp.app.model;

import lombok.AllArgsConstructor;
import lombok.Data;

import uz.pdp.app.enums.FieldType;

@Data
@AllArgsConstructor
public class Pairs {
    private String fieldName;
    private FieldType fieldType;
}
