/*
 * Drives the generator end to end. A replaced System.in feeds queued answers to the console
 * prompts. The JSON, CSV and SQL output is read back with Jackson, Commons CSV and string
 * splitting. The shared answers deque must be filled before any call that reads input.
 */
package uz.pdp.app;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.junit.jupiter.api.Test;

import uz.pdp.app.dto.RequestDto;
import uz.pdp.app.enums.FieldType;
import uz.pdp.app.model.Pairs;
import uz.pdp.app.util.FileUtil;
import uz.pdp.app.util.InputUtil;

// Runs in target/ (surefire's workingDirectory), where the files are written
class MainTest {
    /**
     * Answers are consumed front first, one per read of the fake standard input, and the deque is
     * static so the static stream below can reach it.
     */
    private static final Deque<String> answers = new ArrayDeque<>();
    private static final List<Pairs> books = List.of(new Pairs("title", FieldType.BOOK_TITLE),
            new Pairs("bio", FieldType.PARAGRAPHS), new Pairs("age", FieldType.AGE));

    // InputUtil's two Scanners bind to System.in when it loads: hand them one answer per read, as a terminal does
    static {
        System.setIn(new InputStream() {
            public int read() {
                // Single-byte reads report end of stream, and only the bulk read below supplies
                // data.
                return -1;
            }

            // Each bulk read hands over one whole queued answer plus a newline, so a Scanner sees
            // one line per read, and remove throws if the queue is empty.
            public int read(byte[] buffer, int offset, int length) {
                byte[] line = (answers.remove() + "\n").getBytes();
                System.arraycopy(line, 0, buffer, offset, line.length);
                return line.length;
            }
        });
    }

    @Test
    void typedAnswersWriteJson() throws Exception {
        // InputUtil.getRequest takes these answers in this order, and the checks below expect two
        // rows with fields name, age and bio.
        answers.addAll(List.of("People", "json", "2", "name", "0", "20", "1", "y", "age", "19", "y", "bio", "7", "s"));
        Main.main(new String[0]);
        JsonNode people = new ObjectMapper().readTree(new File("people.json"));
        assertEquals(2, people.size());
        for (JsonNode person : people) {
            // Property order must follow the order the fields were entered, and age must be a JSON
            // integer rather than a string.
            assertEquals(List.of("name", "age", "bio"), person.properties().stream().map(Map.Entry::getKey).toList());
            assertTrue(person.get("age").isInt());
        }
        // xml matches no case in FileUtil.write, so it returns null and leaves no books.xml
        // behind.
        assertNull(FileUtil.write(new RequestDto("books", 1, "xml", books)));
        assertFalse(Files.exists(Path.of("books.xml")));
    }

    @Test
    void csvQuotesMultiLineValues() throws Exception {
        FileUtil.write(new RequestDto("books", 3, "csv", books));
        List<CSVRecord> records = CSVFormat.DEFAULT.parse(new FileReader("books.csv")).getRecords();
        assertEquals(List.of("title", "bio", "age"), records.get(0).toList());
        // One header record plus three data rows, so a paragraph holding a newline must have been
        // quoted to stay one record.
        assertEquals(4, records.size());
        assertTrue(records.get(1).get(1).contains("\n"));
    }

    @Test
    void sqlWritesOneInsertPerRow() throws Exception {
        FileUtil.write(new RequestDto("books", 3, "sql", books));
        // Splitting on the terminator leaves three pieces, since String.split drops the empty
        // string after the last one.
        String[] statements = Files.readString(Path.of("books.sql")).split("\\);\n");
        assertEquals(3, statements.length);
        for (String statement : statements) {
            assertTrue(statement.startsWith("INSERT INTO books (title, bio, age) VALUES ('"));
        }
    }

    @Test
    void mainPrintsNumberedFieldTypes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream terminal = System.out;
        System.setOut(new PrintStream(out));
        // The printed table is captured, and System.out is restored afterwards so later tests
        // print normally.
        InputUtil.main(new String[0]);
        System.setOut(terminal);
        List<String> lines = out.toString().lines().toList();
        // Ten lines are expected, starting with FULL_NAME numbered 1 and ending with AGE numbered
        // 19.
        assertEquals(10, lines.size());
        assertTrue(lines.get(0).startsWith("1   FULL_NAME      2   FIRST_NAME"));
        assertEquals("19  AGE", lines.get(9).strip());
    }
}
