import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * File helpers for CliqueSolver: reading DOT files and writing DOT and stats text.
 */
public class Utils {

	/**
	 * This method will write <code>content</code> to <code>file</code>, replacing what it held.
	 * 
	 * @param file    to write to.
	 * @param content the text to write.
	 * @throws IOException
	 */
	public static void writeStringToFile(File file, String content) throws IOException {
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * This method will return the whole file on <code>path</code> as one string, line breaks kept.
	 * 
	 * @param path to the file.
	 * @return the content of the file.
	 * @throws IOException
	 */
	public static String getFileAsString(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	/**
	 * This method will return the lines of the file on <code>path</code> without their line breaks.
	 * 
	 * @param path to the file.
	 * @return the lines of the file.
	 * @throws IOException
	 */
	public static List<String> getFileAsListOfLines(String path) throws IOException {
		return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
	}
}
