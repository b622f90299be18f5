/*
 * Lists the fake-data fields a user can choose, each constant holding a supplier that produces one
 * random value from the Faker library. The enum also formats a generated value as a single JSON
 * member line, so callers pair a constant's supplier output with getJsonPairs.
 */
package uz.pdp.app.enums;

import com.github.javafaker.Faker;

import java.util.function.Supplier;

import lombok.Getter;

@Getter
public enum FieldType {

    /**
     * Each supplier builds a new Faker on every call, so values are drawn independently per
     * invocation.
     */
    FULL_NAME(() -> new Faker().name().fullName()),
    FIRST_NAME(() -> new Faker().name().firstName()),
    LAST_NAME(() -> new Faker().name().lastName()),
    USERNAME(() -> new Faker().name().username()),
    TITLE(() -> new Faker().name().title()),
    BLOOD_GROUP(() -> new Faker().name().bloodGroup()),
    /**
     * Three paragraphs joined by real newlines, which getJsonPairs later turns into the
     * two-character \n escape.
     */
    PARAGRAPHS(() -> String.join("\n", new Faker().lorem().paragraphs(3))),
    WORD(() -> new Faker().lorem().word()),
    CHARACTERS(() -> new Faker().lorem().characters(10)),
    CITY(() -> new Faker().address().city()),
    COUNTRY(() -> new Faker().address().country()),
    COUNTRY_CODE(() -> new Faker().address().countryCode()),
    ZIP_CODE(() -> new Faker().address().zipCode()),
    BOOK_AUTHOR(() -> new Faker().book().author()),
    BOOK_GENRE(() -> new Faker().book().genre()),
    BOOK_PUBLISHER(() -> new Faker().book().publisher()),
    BOOK_TITLE(() -> new Faker().book().title()),
    CELL_PHONE(() -> new Faker().phoneNumber().cellPhone()),
    /**
     * The only supplier yielding an Integer (18 to 79), so getJsonPairs writes it unquoted, e.g.
     * "\t\"age\": 42".
     */
    AGE(() -> new Faker().number().numberBetween(18, 80));

    private final Supplier<Object> supplier;

    FieldType(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    // Builds one tab-indented JSON "key": value line; only String values are quoted
    public String getJsonPairs(String fieldName, Object value) {
        // Strings come out as "\t\"city\": \"Paris\"", and any other value type is inserted
        // through its toString.
        boolean isString = value instanceof String;
        return "\t\"%s\": %s%s%s".formatted(fieldName, isString ? "\"" : "",
                isString ? value.toString().replace("\n", "\\n") : value, isString ? "\"" : "");
    }
}
