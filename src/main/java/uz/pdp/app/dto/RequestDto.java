/*
 * Holds one generation request: file name, row count, type and field pairs.
 */
package uz.pdp.app.dto;

import java.util.List;

import uz.pdp.app.model.Pairs;

public record RequestDto(
        String fileName,
        int count,
        String type,
        List<Pairs> pairs) {
}
