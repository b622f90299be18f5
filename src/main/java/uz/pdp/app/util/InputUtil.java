/*
 * Builds a RequestDto by prompting on the console for the file name, file type and row count, then
 * for field pairs until the user stops. getRequest drives the flow; getPairsList repeats getPair,
 * which prints the numbered FieldType menu and checks the chosen id. Line reads go through one
 * Scanner and integer reads through the other, both on System.in.
 */
package uz.pdp.app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import uz.pdp.app.dto.RequestDto;
import uz.pdp.app.enums.FieldType;
import uz.pdp.app.model.Pairs;

public class InputUtil {
    private static final Scanner scanner = new Scanner(System.in);
    // Separate scanner for numeric input so nextInt() leftovers don't affect nextLine() reads
    private static final Scanner scannerInt = new Scanner(System.in);

    public static RequestDto getRequest() {
        System.out.print("Enter file name: ");
        // The file name and type are lowercased as typed.
        String fileName = scanner.nextLine().toLowerCase();

        System.out.print("Enter file type (json, csv, sql): ");
        String fileType = scanner.nextLine().toLowerCase();

        System.out.print("Enter rows count: ");
        int rows = scannerInt.nextInt();

        List<Pairs> pairs = getPairsList();
        return new RequestDto(
                fileName,
                rows,
                fileType,
                pairs
        );
    }

    private static List<Pairs> getPairsList() {
        ArrayList<Pairs> pairs = new ArrayList<>();
        // At least one pair is always collected before the stop question is asked.
        while (true) {
            Pairs pair = getPair();
            pairs.add(pair);
            System.out.print("Enter [y] for (yes) or [s] for (stop) adding filed: ");

            String command = scanner.nextLine();
            // Only "s" or "stop", in any case, ends the loop; any other answer, not just "y", adds
            // another field.
            if (command.equalsIgnoreCase("s")
                || command.equalsIgnoreCase("stop")) break;
        }
        return pairs;
    }

    private static Pairs getPair() {
        System.out.println("Existing field names in our database 💁‍♂️");
        System.out.println("*****************************************");
        showFieldTypes();
        System.out.println("*****************************************");

        System.out.print("Enter field name: ");
        String fieldName = scanner.nextLine().toLowerCase();

        showFieldTypes();
        int fieldTypeId;
        do {
            System.out.print("Enter field type id: ");
            fieldTypeId = scannerInt.nextInt();
        } while (fieldTypeId < 1 || fieldTypeId > FieldType.values().length);

        // Menu ids are one-based, so id 1 maps to index 0, FULL_NAME.
        return new Pairs(
                fieldName,
                FieldType.values()[fieldTypeId - 1]
        );
    }

    private static void showFieldTypes() {
        FieldType[] fieldTypes = FieldType.values();
        final int columns = 2;
        // Prints two entries per row; with 19 constants the last row holds only entry 19, which
        // the bound check below allows.
        for (int i = 0; i < fieldTypes.length; i += columns) {
            StringBuilder line = new StringBuilder();
            for (int j = 0; j < columns; j++) {
                if (i + j < fieldTypes.length) {
                    FieldType fieldType = fieldTypes[i + j];
                    // Number padded to 3 and name to 15 columns, e.g. "1   FULL_NAME       2
                    // FIRST_NAME".
                    line.append(String.format("%-3d %-15s", i + j + 1, fieldType));
                }
            }
            System.out.println(line);
        }
    }

    /**
     * Only prints the field menu, without starting a request.
     */
    public static void main(String[] args) {
        showFieldTypes();
    }
}
