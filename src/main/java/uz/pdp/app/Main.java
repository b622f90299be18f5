/*
 * Reads a request from the console, writes the generated file and prints its absolute path, or a
 * notice when the type is unknown.
 */
package uz.pdp.app;

import java.io.IOException;
import java.nio.file.Path;

import uz.pdp.app.dto.RequestDto;
import uz.pdp.app.util.FileUtil;
import uz.pdp.app.util.InputUtil;

public class Main {
    public static void main(String[] args) throws IOException {
        RequestDto request = InputUtil.getRequest();
        Path file = FileUtil.write(request);
        System.out.println(file == null
                ? "Unknown file type: " + request.type() + ", nothing written"
                : "Written " + file.toAbsolutePath());
    }
}
