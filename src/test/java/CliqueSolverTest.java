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

		assertEquals("no clique of size 5", run("find", in.getPath(), "5").trim());
		assertFalse(out.exists());

		run("find", in.getPath(), "4");
		String dot = new String(Files.readAllBytes(out.toPath()));
		assertEquals(new HashSet<>(List.of("1", "2", "3", "4")), redVertices(dot));
		assertTrue(dot.contains("5 [ label=\"5\" ];"));
	}

	@Test
	public void containsCliqueAnswersBothWays() throws Exception {
		UndirectedGraph<String, DefaultEdge> g = new SimpleGraph<>(DefaultEdge.class);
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
		assertEquals(45, solver.generateRandomGraph(10, 9, 10).edgeSet().size());
		assertEquals(0, solver.generateRandomGraph(10, -1, 10).edgeSet().size());
	}

	@Test
	public void otherWordAsksForAnOperation() throws Exception {
		assertEquals("choose 'find' or 'analysis'", run("other").trim());
	}
}
