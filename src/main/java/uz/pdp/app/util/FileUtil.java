/*
 * Turns a request into a generated data file. Each field pair becomes an Entry holding its value
 * source. A per-format value mapper, row collector and file collector are then chosen and applied
 * to count freshly drawn rows, so JSON, CSV and SQL share one generation pipeline. Two private
 * helpers escape single values for CSV and SQL.
 */
package uz.pdp.app.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import uz.pdp.app.dto.RequestDto;
import uz.pdp.app.model.Entry;

public class FileUtil {

    // Writes <file name>.<type> of count rows, one draw per field per row; null for an unknown type
    public static Path write(RequestDto request) throws IOException {
        List<Entry> entries = request.pairs().stream()
                .map(pair -> new Entry(pair.getFieldType(), pair.getFieldName(), pair.getFieldType().getSupplier()))
                .toList();
        List<String> names = entries.stream().map(Entry::getFieldName).toList();
        Function<Entry, String> value;
        Collector<CharSequence, ?, String> row;
        Collector<CharSequence, ?, String> file;
        // An unmatched type returns before any text is built, so no file is created.
        switch (request.type()) {
            case "json" -> {
                value = entry -> entry.getFieldType().getJsonPairs(entry.getFieldName(), entry.getSupplier().get());
                // A row of fields a and b reads {\n<a>,\n<b>\n}, and rows are joined by a comma
                // and newline inside square brackets.
                row = Collectors.joining(",\n", "{\n", "\n}");
                file = Collectors.joining(",\n", "[\n", "\n]\n");
            }
            case "csv" -> {
                value = entry -> getCsvValue(entry.getSupplier().get());
                row = Collectors.joining(",");
                // The comma-joined names are the prefix, so with count 0 the file holds only the
                // header line and an empty line.
                file = Collectors.joining("\n", String.join(",", names) + "\n", "\n");
            }
            case "sql" -> {
                value = entry -> getSqlValue(entry.getSupplier().get());
                // The file name doubles as the table name, giving for example INSERT INTO books
                // (title, bio, age) VALUES ( before each row.
                String insert = "INSERT INTO %s (%s) VALUES (".formatted(request.fileName(), String.join(", ", names));
                row = Collectors.joining(", ", insert, ");");
                file = Collectors.joining("\n", "", "\n");
            }
            default -> {
                return null;
            }
        }
        // Each generated element maps every entry again, so a three-field row draws three fresh
        // values, and limit stops the endless stream at count rows.
        String text = Stream.generate(() -> entries.stream().map(value).collect(row))
                .limit(request.count())
                .collect(file);
        return Files.writeString(Path.of(request.fileName() + "." + request.type()), text);
    }

    // Quotes a value holding a comma, a double quote or a newline, doubling the quotes inside
    private static String getCsvValue(Object value) {
        String text = value.toString();
        // (?s) lets . match line breaks, so a newline anywhere triggers quoting; a"b becomes
        // "a""b".
        return text.matches("(?s).*[,\"\n].*") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    // Strings in single quotes with a single quote inside doubled; numbers stay bare
    private static String getSqlValue(Object value) {
        // Anything that is not a String, such as the number 19, is written bare with toString,
        // while it's becomes 'it''s'.
        return value instanceof String text ? "'" + text.replace("'", "''") + "'" : value.toString();
    }
}
