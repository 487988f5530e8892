/*
 * Tests CliqueSolver both through main, with printed output captured, and by calling its instance
 * methods on a solver built with null. The run helper swaps System.out for a buffer, and
 * redVertices reads back which vertices a DOT result marks red. Input and output files live in a
 * TemporaryFolder, except in the analysis test, which reads stats.xls from the working directory
 * after main has written it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CliqueSolverTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final CliqueSolver solver = new CliqueSolver(null);

	/**
	 * Runs main with <code>args</code> and returns what it printed.
	 */
	private String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			CliqueSolver.main(args);
		} finally {
			// Restored in finally so that a main that throws does not leave later tests printing
			// into a dead buffer.
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * Names of the vertices that the DOT text colours red.
	 */
	private Set<String> redVertices(String dot) {
		Set<String> ret = new HashSet<>();
		for (String line : dot.split("\n")) {
			if (line.contains("color=red")) {
				// The vertex name is the first space-separated token of the trimmed line, so a
				// line such as 3 [ label="3" color=red ]; yields 3.
				ret.add(line.trim().split(" ")[0]);
			}
		}
		return ret;
	}

	@Test
	public void findColoursTheExampleCliqueOrSaysThereIsNone() throws Exception {
		File in = folder.newFile("graph.dot");
		Files.copy(Paths.get("examples/graph.dot"), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
		File out = new File(folder.getRoot(), "graph_cliqued.dot");

		// When no 5-clique exists, main only prints a message, and the next line checks that no
		// output file was created.
		assertEquals("no clique of size 5", run("find", in.getPath(), "5").trim());
		assertFalse(out.exists());

		// The output path is never passed in; the test expects it beside the input, named with a
		// _cliqued suffix.
		run("find", in.getPath(), "4");
		String dot = new String(Files.readAllBytes(out.toPath()));
		assertEquals(new HashSet<>(List.of("1", "2", "3", "4")), redVertices(dot));
		assertTrue(dot.contains("5 [ label=\"5\" ];"));
	}

	@Test
	public void findColoursOnlyAClique() throws Exception {
		String edges = "2-1 3-1 3-2 4-1 4-2 4-3 5-1 5-2 5-3 6-1 6-2 6-3 6-4 6-5 7-1 7-3 7-4 7-6 8-3 8-4 8-5 "
				+ "8-6 8-7 9-1 9-2 9-3 9-4 9-5 9-6 9-7 9-8 10-2 10-3 10-4 10-5 10-6 10-7 10-9";
		Set<String> edgeSet = new HashSet<>();
		StringBuilder dot = new StringBuilder("graph G {\n");
		for (String edge : edges.split(" ")) {
			String[] ends = edge.split("-");
			// Both orders of each pair are stored so that the lookup below succeeds whichever way
			// round u and v come.
			edgeSet.add(ends[0] + "-" + ends[1]);
			edgeSet.add(ends[1] + "-" + ends[0]);
			dot.append("  " + ends[0] + " -- " + ends[1] + ";\n");
		}
		File in = folder.newFile("g.dot");
		Utils.writeStringToFile(in, dot.append("}\n").toString());
		File out = new File(folder.getRoot(), "g_out.dot");

		solver.dotToDot(in.getPath(), out.getPath(), 6);
		Set<String> red = redVertices(new String(Files.readAllBytes(out.toPath())));
		assertEquals(6, red.size());
		for (String u : red) {
			for (String v : red) {
				// Pairs with u equal to v are skipped because a simple graph has no self-loops.
				assertTrue(u + "-" + v, u.equals(v) || edgeSet.contains(u + "-" + v));
			}
		}
	}

	@Test
	public void containsCliqueAnswersBothWays() throws Exception {
		UndirectedGraph<String, DefaultEdge> g = new SimpleGraph<>(DefaultEdge.class);
		// Vertices 1 to 4 are all joined to each other, but vertex 5 touches only 1 and 4, so a
		// 4-clique exists and a 5-clique cannot.
		for (String edge : "1-2 2-3 3-4 4-1 4-2 1-3 4-5 5-1".split(" ")) {
			String[] ends = edge.split("-");
			g.addVertex(ends[0]);
			g.addVertex(ends[1]);
			g.addEdge(ends[0], ends[1]);
		}
		assertTrue(solver.containsClique(g, 4));
		assertFalse(solver.containsClique(g, 5));
	}

	@Test
	public void randomGraphCoinRuleAtBothEnds() {
		// Ten vertices give 10*9/2 = 45 possible pairs; 9 with bound 10 must keep every pair, and
		// -1 must keep none.
		assertEquals(45, solver.generateRandomGraph(10, 9, 10).edgeSet().size());
		assertEquals(0, solver.generateRandomGraph(10, -1, 10).edgeSet().size());
	}

	@Test
	public void equalVariablesAreOneHashKey() {
		Set<IR> variables = new HashSet<>();
		variables.add(new IR(2, 3));
		variables.add(new IR(2, 3));
		assertEquals(1, variables.size());
	}

	@Test
	public void otherWordAsksForAnOperation() throws Exception {
		assertEquals("choose 'find' or 'analysis'", run("other").trim());
	}

	@Test
	public void analysisTableAgreesWithItself() throws Exception {
		run("analysis", "10");
		List<String> lines = Files.readAllLines(Paths.get("stats.xls"));
		String defaultResult = null;
		int bronRows = 0;
		// Sublist from index 1 skips the header row.
		for (String line : lines.subList(1, lines.size())) {
			String[] row = line.split("\t");
			int n = Integer.parseInt(row[0]);
			int edges = Integer.parseInt(row[1]);
			int k = Integer.parseInt(row[2]);
			assertFalse(line, row[3].equals("MiniLearningHeap") || row[3].equals("MiniSATHeap"));
			if (row[3].equals("Default")) {
				defaultResult = row[4];
				int nonEdges = n * (n - 1) / 2 - edges;
				// Column 6 of a Default row must equal k + n*k(k-1)/2 + k(k-1)*nonEdges; for n=10,
				// 40 edges and k=3, nonEdges is 5, giving 3 + 30 + 30 = 63.
				assertEquals(line, k + n * k * (k - 1) / 2 + k * (k - 1) * nonEdges, Integer.parseInt(row[6]));
			} else if (row[3].equals("Bron")) {
				// Each Bron row is compared with the Default row seen before it, so the table must
				// list Default first for each case.
				assertEquals(line, defaultResult, row[4]);
				bronRows++;
			}
		}
		assertEquals(32, bronRows);
	}
}
