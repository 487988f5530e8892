import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.alg.BronKerboschCliqueFinder;
import org.jgrapht.ext.DOTExporter;
import org.jgrapht.ext.StringNameProvider;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;
import org.sat4j.core.VecInt;
import org.sat4j.minisat.SolverFactory;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.IProblem;
import org.sat4j.specs.ISolver;
import org.sat4j.specs.TimeoutException;

/**
 * Decides whether a graph has a k-clique by reduction to SAT: variable (i, r) says vertex i fills
 * position r of the clique, and sat4j searches for a model. Vertex names must parse as integers,
 * since every step builds (i, r) with Integer.parseInt.
 */
public class CliqueSolver {

	private String satSolverName;

	public static void main(String[] args) throws ContradictionException, TimeoutException, IOException {

		CliqueSolver cliqueSolver = new CliqueSolver(null);

		String operation = args[0];
		
		if(operation.equalsIgnoreCase("find")){
			String inputDotPath = args[1];
			int k = Integer.parseInt(args[2]);
			cliqueSolver.dotToDot(inputDotPath, k);
		} else if(operation.equalsIgnoreCase("analysis")){
			int maxNumberOfVertices = Integer.parseInt(args[1]);
			cliqueSolver.stats(maxNumberOfVertices, 10000);
		} else{
			System.out.println("choose 'find' or 'analysis'");
		}
	}
	
	public void dotToDot(String inputDotPath, int k) throws IOException, ContradictionException, TimeoutException{
		// For "graphs/g.dot" the output is "graphs/g_cliqued.dot". A path without ".dot" gives -1
		// here and substring throws.
		int extensionIndex = inputDotPath.lastIndexOf(".dot");
		
		String outputPath = inputDotPath.substring(0, extensionIndex) + "_cliqued" + ".dot";
		dotToDot(inputDotPath, outputPath, k);
	}

	public void dotToDot(String inputDotPath, String outputDotPath, int k)
			throws IOException, ContradictionException, TimeoutException {
		UndirectedGraph<String, DefaultEdge> g = fromDot(inputDotPath);
		Set<String> clique = getClique(g, k);
		// null comes back both when no k-clique exists and when the solver times out.
		if (clique != null && !clique.isEmpty()) {
			toDot(g, outputDotPath, clique);
		} else {
			System.out.println("no clique of size " + k);
		}
	}

	/**
	 * This method will return a graph with 5 vertices and the edges 1-2, 2-3,
	 * 3-4, 4-1, 4-2, 1-3, 4-5, 5-1.
	 * 
	 * @return A graph with 5 vertices.
	 */
	private static UndirectedGraph<String, DefaultEdge> createStringDGraph() {
		// SimpleGraph allows neither loops nor parallel edges. Vertices 1 to 4 are pairwise
		// adjacent, so this graph has a 4-clique; vertex 5 touches only 1 and 4.
		UndirectedGraph<String, DefaultEdge> g = new SimpleGraph<>(DefaultEdge.class);

		String one = "1";
		String two = "2";
		String three = "3";
		String four = "4";
		String five = "5";

		// add the vertices
		g.addVertex(one);
		g.addVertex(two);
		g.addVertex(three);
		g.addVertex(four);
		g.addVertex(five);

		g.addEdge(one, two);
		g.addEdge(two, three);
		g.addEdge(three, four);
		g.addEdge(four, one);

		g.addEdge(four, two);
		g.addEdge(one, three);
		g.addEdge(four, five);
		g.addEdge(five, one);

		return g;
	}

	public CliqueSolver(String satSolverName) {
		this.satSolverName = satSolverName;
	}

	/**
	 * This method will tell <code>true</code> if <code>g</code> has a clique of
	 * size <code>k</code>, else <code>false</code>
	 * 
	 * @param g a <code>UndirectedGraph<String, DefaultEdge></code> which set of
	 *          vertices is ordered and every vertex' name is a number on the range
	 *          [1, |vertices|].
	 * @param k number of vertices that should exists in a clique in order the
	 *          method will return true.
	 * @return <code>true</code> if <code>g</code> contains clique of size
	 *         <code>k</code>.
	 * @throws TimeoutException
	 * @throws ContradictionException
	 */
	public boolean containsClique(UndirectedGraph<String, DefaultEdge> g, int k)
			throws ContradictionException, TimeoutException {
		// make a Reduction to sat
		Formula formula = reduction(g, k);
		// if g has a clique of size k
		return checkSat(formula, g, k);
	}

	/**
	 * This method will generate a random graph with <code>numOfVertices</code> vertices such that each pair of vertices gets an edge when <code>coinToss</code> succeeds
	 * @param numOfVertices number of vertices on the new graph
	 * @param p threshold passed to <code>coinToss</code>
	 * @param q bound passed to <code>coinToss</code>
	 * @return a random Graph
	 */
	public UndirectedGraph<String, DefaultEdge> generateRandomGraph(int numOfVertices, int p, int q){
		Random randomGenerator = new Random();
		UndirectedGraph<String, DefaultEdge> g = new SimpleGraph<String, DefaultEdge>(DefaultEdge.class);
		// Vertices are named "1" to "n" so the reduction can parse them as integers.
		for(int i = 1; i <= numOfVertices; i++){
			g.addVertex(new Integer(i).toString());
		}
		// add a random edge for each pair of vertices
		for(int i = 1; i <= numOfVertices; i++){
			// j < i visits each unordered pair once: n = 10 gives 45 tosses.
			for(int j = 1; j < i; j++){
				if(coinToss(randomGenerator, p, q)){
					g.addEdge(new Integer(i).toString(), new Integer(j).toString());
				}
			}
		}
		return g;
	}
	
	/**
	 * This method will return a clique of size <code>k</code> if <code>g</code>has cliques of size <code>k</code>, else <code>null</code>.
	 * 
	 * @param g
	 * @param k
	 * @return a clique of size <code>k</code> if <code>g</code>has cliques of size <code>k</code>, else <code>null</code>
	 * @throws ContradictionException
	 * @throws TimeoutException
	 */
	public Set<String> getClique(UndirectedGraph<String, DefaultEdge> g, int k) throws ContradictionException, TimeoutException{
		// make a Reduction to sat
		Formula formula = reduction(g, k);
		// if g has a clique of size k
		return getModel(formula, g, k, 90, SolverFactory.newDefault());
	}

	public String getSatSolverName() {
		return satSolverName;
	}

	public void setSatSolverName(String satSolverName) {
		this.satSolverName = satSolverName;
	}
	
	public void stats(int maxNumberOfVertices, int timeout) throws ContradictionException, TimeoutException, IOException{
		List<ResultEntry> entries = new ArrayList<>();
		// p is the number of densities tried per vertex count and q the coin-toss bound; j runs 1
		// to 8, so edge probabilities run from 0.2 to 0.9.
		int p = 8;
		int q = 10;
		Set<String> excludedSolvers = new TreeSet<>();
		excludedSolvers.add("MiniLearning");
		excludedSolvers.add("MiniLearningHeap");
		excludedSolvers.add("MiniSATHeap");
		
		String[] allSolvers = SolverFactory.instance().solverNames();
		Set<String> relevantSolvers = removeExcludedSolversFromList(allSolvers, excludedSolvers);
		// check for n vertices
		for(int n = 10; n <= maxNumberOfVertices; n+=10){
			// one random graph for each edge density j
			for(int j = 1; j <= p; j++ ){
				// n runs 10, 20, 30 and so on up to maxNumberOfVertices; one random graph is drawn
				// per n and j, and every k and solver work on that same graph.
				UndirectedGraph<String, DefaultEdge> g = generateRandomGraph(n, j, q);
				int numOfEdges = g.edgeSet().size();
				// k is in the range [3, n * 3 / 4)
				for(int k = 3; k < n * 3 / 4; k++){
					// k runs from 3 while k < n * 3 / 4 in integer arithmetic: n = 10 gives k = 3
					// to 6, n = 20 gives 3 to 14.
					for(String solverName:relevantSolvers){
						// The measured interval includes building the formula, not only solving
						// it.
						Date dateStart = new Date();
						// sat problem
						Formula formula = reduction(g, k);
						// timeout is in milliseconds and sat4j's setTimeout counts seconds, so the
						// solver gets timeout / 1000; a timed-out run counts as false in myResult.
						boolean myResult = checkSat(formula, g, k, timeout / 1000,
								SolverFactory.instance().createSolverByName(solverName));
						Date dateEnd = new Date();
						long myIntervalInMillis = dateEnd.getTime() - dateStart.getTime();
						// calculate number of variables
						int variables = formula.getNumberOfVariables();
						// create map between IR to number
						Map<IR, Integer> map = createMap(g, k);
						// createMap numbers every (vertex, position) pair 1 to n * k, so its
						// largest value must equal the count of distinct pairs in the formula; a
						// mismatch stops the run with IllegalStateException.
						int numberOfVars = max(map.values());
						// check that the number of variables is the same
						if(numberOfVars != variables){
							throw new IllegalStateException();
						}
						// calculate number of clauses
						int clauses = formula.getNumberOfClauses();
						// build new entry
						entries.add(new ResultEntry(n, numOfEdges, k, solverName, myResult, variables, clauses, myIntervalInMillis, (myIntervalInMillis < timeout)));	
					}
					// their algorithm
					Date dateStart = new Date();
					Collection<Set<String>> maximalCliques = (new BronKerboschCliqueFinder<>(g)).getBiggestMaximalCliques();
					Date dateEnd = new Date();
					long theirIntervalInMillis = dateEnd.getTime() - dateStart.getTime();
					// A graph with at least 10 vertices has at least one maximal clique, so next()
					// has an element.
					Set<String> someClique = maximalCliques.iterator().next();  
					boolean theirResult = someClique.size() >= k;
					// The Bron row carries 0 variables and 0 clauses and is always marked
					// finished.
					ResultEntry entry = new ResultEntry(n, numOfEdges, k, "Bron", theirResult, 0, 0, theirIntervalInMillis, true);
					entries.add(entry);
					System.out.println(entry);
				}
			}
			// The file is rewritten after each n so results gathered so far are on disk while a
			// larger n runs; the call after the loop also covers maxNumberOfVertices below 10,
			// when only the header row is written.
			Utils.writeStringToFile(new File("stats.xls"), toExcelString(entries));
		}
		Utils.writeStringToFile(new File("stats.xls"), toExcelString(entries));
	}

	/**
	 * This method will write <code>g</code> to a file on the specified path using
	 * dot format.
	 * 
	 * @param g
	 * @param filePath
	 * @throws IOException
	 */
	public void toDot(UndirectedGraph<String, DefaultEdge> g, String filePath) throws IOException {
		StringNameProvider<String> snp = new StringNameProvider<String>();
		// Vertex IDs and labels both come from toString, which is the text colorDot later searches
		// for; null leaves edges unlabeled.
		DOTExporter<String, DefaultEdge> dotExportet = new DOTExporter<String, DefaultEdge>(snp, snp, null);
		FileWriter fw = new FileWriter(filePath);
		dotExportet.export(fw, g);
		fw.close();
	}

	/**
	 * Exports first, then edits the written text in place; the coloring depends on the exporter's
	 * label formatting.
	 */
	public void toDot(UndirectedGraph<String, DefaultEdge> g, String filePath, Set<String> clique) throws IOException {
		toDot(g, filePath);
		String dotContent = Utils.getFileAsString(filePath);
		String coloredDotContent = colorDot(dotContent, clique);
		Utils.writeStringToFile(new File(filePath), coloredDotContent);
	}

	/**
	 * This method will tell <code>true</code> if <code>formula</code> has a model,
	 * else <code>false</code>.
	 * 
	 * @param formula to check if has a model.
	 * @return <code>true</code> if <code>formula</code> has a model, else
	 *         <code>false</code>.
	 * @throws ContradictionException
	 * @throws TimeoutException
	 */
	private boolean checkSat(Formula formula, UndirectedGraph<String, DefaultEdge> g, int k)
			throws ContradictionException, TimeoutException {
		// 90 is handed to sat4j's setTimeout, which counts seconds.
		return checkSat(formula, g, k, 90);
	}

	/**
	 * This method will tell <code>true</code> if <code>formula</code> has a model,
	 * else <code>false</code>.
	 * 
	 * @param formula to check if has a model.
	 * @return <code>true</code> if <code>formula</code> has a model, else
	 *         <code>false</code>.
	 * @throws ContradictionException
	 * @throws TimeoutException
	 */
	private boolean checkSat(Formula formula, UndirectedGraph<String, DefaultEdge> g, int k, int timeout)
			throws ContradictionException, TimeoutException {
		// Uses sat4j's default solver.
		return checkSat(formula, g, k, timeout, SolverFactory.newDefault());
	}
	
	/**
	 * This method will tell <code>true</code> if <code>formula</code> has a model,
	 * else <code>false</code>.
	 * 
	 * @param formula to check if has a model.
	 * @return <code>true</code> if <code>formula</code> has a model, else
	 *         <code>false</code>.
	 * @throws ContradictionException
	 * @throws TimeoutException
	 */
	private boolean checkSat(Formula formula, UndirectedGraph<String, DefaultEdge> g, int k, int timeout, ISolver solver)
			throws ContradictionException, TimeoutException {
		// if there is a model for the formula
		if(getModel(formula, g, k, timeout, solver) != null){
			// Any non-null model, even an empty set, counts as satisfiable.
			return true;
		}
		// no model
		return false;
	}
	
	/**
	 * This method will tell <code>true</code> if <code>formula</code> has a model,
	 * else <code>false</code>.
	 * 
	 * @param formula to check if has a model.
	 * @return <code>true</code> if <code>formula</code> has a model, else
	 *         <code>false</code>.
	 * @throws ContradictionException
	 * @throws TimeoutException
	 */
	private boolean checkSat(Formula formula, UndirectedGraph<String, DefaultEdge> g, int k, ISolver solver)
			throws ContradictionException, TimeoutException {
		return checkSat(formula, g, k, 90, solver);
	}

	/**
	 * This method will return <code>true</code> if <code>Random</code> tossed a
	 * head, which happens when <code>randomGenerator.nextInt(q)</code> is at most
	 * <code>p</code>.
	 * 
	 * @param randomGenerator
	 * @return <code>true</code> if <code>Random</code> tossed a
	 *         <code>head</code> and <code>false</code> if <code>Random</code> tossed
	 *         a <code>tail</code>
	 */
	private boolean coinToss(Random randomGenerator, int p, int q) {
		// nextInt(q) is uniform on 0 to q - 1, so this succeeds with probability (p + 1) / q,
		// capped at 1. With q = 10, p = 1 gives 0.2 and p = 8 gives 0.9.
		if(randomGenerator.nextInt(q) <= p) return true;
		return false;
	}

	/**
	 * This method will return <code>dotContent</code> such that the
	 * vertices which names is in <code>clique</code> will be colored by red.
	 * 
	 * @param dotContent to color by red
	 * @param clique     to display on color red
	 * @return <code>dotContent</code> with the vertices of <code>clique</code> colored red.
	 */
	private String colorDot(String dotContent, Set<String> clique) {
		String ret = dotContent;
		// A null clique returns the text unchanged.
		if (clique != null) {
			for (String vertexName : clique) {
				// Matches the exporter's exact label="v" ]; text; if the spacing differs nothing
				// is replaced and the vertex stays uncolored.
				String stringToReplace = "label=\"" + vertexName + "\" ];";
				String replacement = "label=\"" + vertexName + "\" color=red];";
				ret = ret.replaceAll(stringToReplace, replacement);
			}
			return ret;
		}
		return ret;
	}

	/**
	 * This method will convert <code>clause</code> to integer array only if putting
	 * in integers <i>i</i> instead of <i>vertex<sub>i</sub></i> according the map
	 * <i>map</i>. If <i>v</i> is a literal then |v| is for example the
	 * number of the vertex in the clause. If |v| = <i>vertex<sub>i</sub></i> and
	 * the sign of v is <code>true</code> then v is in the integer array and if the
	 * sign of v is <code>false</code> then -v wilk be in the integer array.
	 * 
	 * @param clause          to convert to int[] only useing the map and |clause|
	 *                        vertices <i><sup>v</sup>vertex</i>. If
	 *                        <i><sup>v</sup>vertex<sub>i</sub></i> then
	 *                        <i><sup>v</sup>vertex<sub>i</sub></i> belongs to the
	 *                        returned array if clause is <code>true</true> or
	 *                        -<i><sup>v</sup>vertex<sub>i</sub></i> is belonged to
	 *                        the returned array if clause is <code>false</code>.
	 * @param map maps <i><sup>v</sup>vertex<sub>i</sub></i> to number.
	 * @return int[] <i>a</i><sub>1</sub><i>a</i><sub>2</sub>...
	 *         <i>a</i><sub>|clause|</sub> such that
	 *         <i>a</i><sub>i</sub>=<i><sup>v</sup>vertex<sub>i</sub></i> or
	 *         <i>a</i><sub>i</sub>=-<i><sup>v</sup>vertex<sub>i</sub></i> 1 &le; i
	 *         &le; |clause| according to clause.sign.
	 */
	private int[] convertClauseToIntArray(Clause clause, Map<IR, Integer> map) {
		// Every literal's IR must be a key in map; a missing one makes map.get return null and
		// intValue throw. Numbers start at 1, so no literal is 0, which DIMACS-style numbering
		// does not allow as a variable. Example: (2, 3) numbered 6 with sign false becomes -6.
		int[] ret = new int[clause.getClauseSize()];
		for (int i = 0; i < ret.length; i++) {
			// get number of v_i from map
			int absoluteValue = map.get(clause.getLiteral(i).getIr()).intValue();
			/*
			 * 1 stands for true, -1 stands for false
			 */
			int sign = ((clause.getLiteral(i).getSign() == true) ? 1 : -1);
			// calculate the integer
			ret[i] = absoluteValue * sign;
		}
		return ret;
	}
	
	/**
	 * This method will return new map from every pair (vertex, r), 1 &le; r &le; k,
	 * to a distinct number.
	 * 
	 * @param g to get the vertices from.
	 * @param k the number of positions per vertex.
	 * @return <code>Map<IR, Integer></code> from (vertex, r) to
	 *         <i>i</i>,1 &le; <i>i</i> &le; |vertices| * k.
	 */
	private Map<IR, Integer> createMap(UndirectedGraph<String, DefaultEdge> g, int k) {
		// TreeMap finds keys through IR.compareTo, so lookups depend on that ordering rather than
		// on equals.
		Map<IR, Integer> ret = new TreeMap<>();
		Set<String> vertices = g.vertexSet();
		// Numbers follow vertexSet order, then r: with vertices "1", "2" and k = 3, (1,1) to (1,3)
		// get 1 to 3 and (2,1) to (2,3) get 4 to 6, so values run 1 to n * k. An empty graph or k
		// of 0 or less gives an empty map.
		int counter = 1;
		// create map
		// run over vertices
		for (String vertex : vertices) {
			// run from range of [1, k]
			for (int r = 1; r <= k; r++) {
				// create new vertex matching to number
				int vertexNumber = Integer.parseInt(vertex);
				IR ir = new IR(vertexNumber, r);
				// put the new map to the map
				ret.put(ir, new Integer(counter));
				// increase counter to next integer
				counter++;
			}
		}
		return ret;
	}

	/**
	 * This method will extract graph from dot file.
	 * 
	 * @param path to dot file.
	 * @return a <code>UndirectedGraph<String, DefaultEdge></code> which object
	 *         represented in <code>dotData</code>.
	 * @throws IOException
	 */
	private UndirectedGraph<String, DefaultEdge> fromDot(String path) throws IOException {
		List<String> dotData = Utils.getFileAsListOfLines(path);
		UndirectedGraph<String, DefaultEdge> ret = new SimpleGraph<String, DefaultEdge>(DefaultEdge.class);
		// reconstruct vertices and edges
		dotData = keepOnlyEdges(dotData);
		for (String line : dotData) {
			String v1 = getSource(line);
			String v2 = getDestination(line);

			// add vertex1 if not in the graph
			if (!ret.containsVertex(v1)) {
				ret.addVertex(v1);
			}

			// add vertex2 if not in the graph
			if (!ret.vertexSet().contains(v2)) {
				ret.addVertex(v2);
			}

			// add edge if not exists
			if (!ret.containsEdge(v1, v2)) {
				// getVertex returns the graph's own equal instance.
				ret.addEdge(getVertex(ret, v1), getVertex(ret, v2));
			}
		}
		return ret;
	}

	/**
	 * This condition is a list of clauses that satisfy the fact that every
	 * position <i>r</i> in the range [1,k] is taken by at least one vertex.
	 * 
	 * @param g          represents the matrix
	 * @param k represents the range of positions, from 1 to <i>k</i>.
	 * @return for every <i>r</i> a clause of all vertices at position <i>r</i>.
	 */
	private List<Clause> generateFirstCondition(UndirectedGraph<String, DefaultEdge> g, int k) {
		// Each position r gets a clause of positive literals (v, r) over all vertices, so some
		// vertex must fill it.
		List<Clause> ret = new ArrayList<>();
		for (int r = 1; r <= k; r++) {
			Clause clasue = new Clause();
			for (String v : g.vertexSet()) {
				IR ir = new IR(Integer.parseInt(v), r);
				Literal literal = new Literal(ir, true);
				clasue.addLiteral(literal);
			}
			ret.add(clasue);
		}
		return ret;
	}

	/**
	 * <code>((1-<i><sup>s</sup>v<sub>i</sub></i><sub>,1</sub>) or
	 * 1-((1-<i><sup>r</sup>v<sub>i</sub></i>)<sub>,1</sub>))</code>
	 * for all 1 &le; <i>s</i> &le; <i>k</i>, 1 &le; <i>r</i> &lt; <i>s</i>, &lt;
	 * <i>i</i> &le; |vertices|.
	 * 
	 * @param g          represents the matrix
	 * @param k is the number of colors that exists, every row has at most one assigned color on the dimension of the columns.
	 * @return
	 */
	private List<Clause> generateSecondCondition(UndirectedGraph<String, DefaultEdge> g, int k) {
		// For each vertex and each pair of positions r < s, (not (v,s) or not (v,r)) keeps a
		// vertex from filling two positions. k = 3 with 5 vertices: 3 position pairs, 15 clauses.
		List<Clause> ret = new ArrayList<>();
		for (int s = 1; s <= k; s++) {
			for (int r = 1; r < s; r++) {
				// run over vertices
				for (String v : g.vertexSet()) {
					// create new IR from vertex number and s
					IR ir1 = new IR(Integer.parseInt(v), s);
					// create new IR from vertex number and r
					IR ir2 = new IR(Integer.parseInt(v), r);
					// create new literal with ir1, false
					Literal literal1 = new Literal(ir1, false);
					// create new literal with ir2, false
					Literal literal2 = new Literal(ir2, false);
					// create new clause
					Clause clause = new Clause();
					// add literal1 to clause
					clause.addLiteral(literal1);
					// add literal2 to clause
					clause.addLiteral(literal2);
					// add clause to list
					ret.add(clause);
				}

			}
		}
		return ret;
	}

	/**
	 * <code>(1-<i><sup>r</sup>v<sub>i</sub></i><sub>,1</sub> or 1-<i><sup>s</sup>v<sub>j</sub></i><sub>,1</sub>)</code>
	 * for each 1 &le; <i>r</i>,<i>s</i> &le; <i>k</i>, <i>r</i> &ne; <i>s</i>, and
	 * every pair of vertices <i>v</i><sub>i</sub>, <i>v</i><sub>j</sub> that are
	 * not adjacent in <i>G</i>.
	 * 
	 * @param g          shows the graph
	 * @param k
	 * @return
	 */
	private List<Clause> generateThirdCondition(UndirectedGraph<String, DefaultEdge> g, int k) {
		// For each non-adjacent pair with i < j and each ordered pair of distinct positions, (not
		// (i,r) or not (j,s)) keeps the two out of the clique together. i < j visits each
		// unordered pair once and skips u = v; r and s in both orders cover both placements. Each
		// non-adjacent pair adds k(k - 1) clauses, 6 for k = 3.
		List<Clause> ret = new ArrayList<>();
		// run over vertices (vi)
		for (String u : g.vertexSet()) {
			// run over vertices (vj)
			for (String v : g.vertexSet()) {
				// run over values s
				for (int s = 1; s <= k; s++) {
					// run over values r
					for (int r = 1; r <= k; r++) {
						// get i
						int i = Integer.parseInt(u);
						// get j
						int j = Integer.parseInt(v);
						// if r != s , i < j && u and v are not adjacent
						if (i < j && s != r && !g.containsEdge(u, v)) {
							// create new clause
							Clause clause = new Clause();
							// create new IR to be i,r
							IR ir = new IR(i, r);
							// create new IR to be j,s
							IR js = new IR(j, s);
							// create new literal with ir, false
							Literal literal1 = new Literal(ir, false);
							// create new literal with js, false
							Literal literal2 = new Literal(js, false);
							// add literal1
							clause.addLiteral(literal1);
							// add literal2
							clause.addLiteral(literal2);
							// add clause
							ret.add(clause);
						}
					}
				}
			}
		}
		return ret;
	}

	private String getDestination(String line) {
		int indexOfEndDashes = line.indexOf("--") + 2;
		// With ';' present its index is never above length - 1, so min picks it; without ';' min
		// picks -1 and substring throws. "  1 -- 23;" yields "23".
		int indexOfEnd = min(line.indexOf(";"), line.length() - 1);
		String afterDases = line.substring(indexOfEndDashes, indexOfEnd);
		String onlyDigits = removeNonDigits(afterDases);
		// Parsing drops leading zeros: "007" becomes "7".
		Integer destinationNumber = new Integer(onlyDigits);
		return destinationNumber.toString();
	}

	/**
	 * This method will return IR i that map[i]=<code>i</code> if exists, else
	 * <code>null</code>.
	 * 
	 * @param i to find its IR match.
	 * @return IR i that map[i]=<code>i</code> if exists, else <code>null</code>.
	 */
	private IR getIRfromInteger(Map<IR, Integer> map, int i) {
		// Linear scan over all entries; createMap numbers are distinct, so the first match is the
		// only one. Returns null when i is not a value.
		IR ret = null;
		Integer I = new Integer(i);
		for (Map.Entry<IR, Integer> entry : map.entrySet()) {
			if (I.equals(entry.getValue())) {
				ret = entry.getKey();
				break;
			}
		}
		return ret;
	}

	private Set<String> getModel(Formula formula, UndirectedGraph<String, DefaultEdge> g, int k, int timeout,
			ISolver solver) throws ContradictionException, TimeoutException {
		try {
			// create and map from IR to i
			Map<IR, Integer> map = createMap(g, k);
			// map is rebuilt from the same g and k as the reduction, so numberOfVars is n * k, the
			// highest index handed to newVar.
			int numberOfVars = max(map.values());
			// determine timeout
			solver.setTimeout(timeout);
			// create variables
			solver.newVar(numberOfVars);
			// set expectant number of clauses
			solver.setExpectedNumberOfClauses(formula.getNumberOfClauses());
			// run over all clauses
			for (int i = 0; i < formula.getNumberOfClauses(); i++) {
				// convert every clause to integer array
				int[] clause = convertClauseToIntArray(formula.getClause(i), map);
				// add clause
				solver.addClause(new VecInt(clause));
			}
			// get model
			IProblem problem = solver;
			// A TimeoutException from here is caught below, so a timeout returns null like an
			// unsatisfiable formula; a ContradictionException from addClause still propagates.
			if (problem.isSatisfiable()) {
				// model() lists each variable as a signed number, positive when true.
				int[] model = problem.model();
				Set<String> ret = transformIntArrayToVertexSet(model, map);
				return ret;
			} else
				return null;
		} catch (TimeoutException e) {
			return null;
		}
	}

	/**
	 * This method will return the source vertex in <code>line</code>. <code>line</code> in form (x<sub>i</sub>-y<sub>j</sub>#; ) for x<sub>i</sub>, y<sub>j</sub> &isin; &#8476; (digits)
	 * @param line
	 * @return the source vertex in <code>line</code>
	 */
	private String getSource(String line) {
		int indexOfDashes = line.indexOf("--");
		// "  12 -- 3;" yields "12". Without "--", indexOf is -1 and substring throws;
		// keepOnlyEdges keeps such lines out in fromDot. A part with no digits throws
		// NumberFormatException.
		String beforeDashes = line.substring(0, indexOfDashes);
		String onlyDigits = removeNonDigits(beforeDashes);
		Integer sourceNumber = new Integer(onlyDigits);
		return sourceNumber.toString();
	}

	/**
	 * Returns the instance stored in g that equals v, or null when absent.
	 */
	private String getVertex(UndirectedGraph<String, DefaultEdge> g, String v) {
		Set<String> vertexSet = g.vertexSet();
		for (String str : vertexSet) {
			if (str.equals(v)) {
				return str;
			}
		}
		return null;
	}

	private String getVertexName(Map<IR, Integer> map, int i) {
		IR ir = getIRfromInteger(map, i);
		// getIRfromInteger yields null for an unknown number, which throws here.
		return (new Integer(ir.getI())).toString();
	}

	private List<String> keepOnlyEdges(List<String> dotData) {
		List<String> ret = new ArrayList<>();
		for (String line : dotData) {
			if (line.contains("--")) {
				ret.add(line);
			}
		}
		return ret;
	}

	/**
	 * This method will return the maximum value in collection <code>values</code>.
	 * 
	 * @param values
	 * @return max value in <code>values<code> or <code>Integer.MIN_VALUE</code> if
	 *         <code>values</code> is empty.
	 */
	private int max(Collection<Integer> values) {
		// An empty collection returns Integer.MIN_VALUE.
		int tmpMax = Integer.MIN_VALUE;
		for (Integer value : values) {
			if (tmpMax < value) {
				tmpMax = value;
			}
		}
		return tmpMax;
	}

	private int min(int a, int b) {
		return (a <= b) ? a : b;
	}

	/**
	 * This method will create a <code>Formula</code> using <i><sup>v</sup>vertex<sub>i</sub></i>, 1 &le; <i>i</i> &le; |<i><sup>v</sup>vertices</i>|
	 * relevant to the graph <code>g</code>.
	 * 
	 * @param g to make reduction and put the edges of <code>g</code> inside <i><sup>v</sup>vertices</i>
	 * @return a <code>Formula</code> which represents
	 *         <i><sup>v</sup>vertices</i> relevant to <code>g</code>.
	 */
	private Formula reduction(UndirectedGraph<String, DefaultEdge> g, int k) {
		// create a new formula
		Formula formula = new Formula();
		// create first list of clauses
		List<Clause> firstCondition = generateFirstCondition(g, k);
		// create second list of clauses
		List<Clause> secondCondition = generateSecondCondition(g, k);
		// create third list of clauses
		List<Clause> thirdCondition = generateThirdCondition(g, k);
		// add clauses to formula
		formula.addClauses(firstCondition);
		// Clause order does not affect numbering; createMap assigns variable numbers separately.
		formula.addClauses(secondCondition);
		formula.addClauses(thirdCondition);
		return formula;
	}

	private Set<String> removeExcludedSolversFromList(String[] allSolvers, Set<String> excludedSolvers) {
		Set<String> ret = new TreeSet<>();
		for(String solverName:allSolvers){
			// if solver should appear
			if(!excludedSolvers.contains(solverName)){
				ret.add(solverName);
			}
		}
		return ret;
	}

	private String removeNonDigits(String str) {
		String ret = str.replaceAll("[^0-9]", "");
		ret = ret.replaceAll("\\s", "");
		return ret;
	}
	
	private String toExcelString(List<ResultEntry> entries){
		// Tab-separated text with a header row; column order must match ResultEntry.toString. The
		// header ends in a trailing tab, data rows do not.
		StringBuilder stringBuilder = new StringBuilder("");
		// add the title line
		stringBuilder.append("vertices" + "\t");
		stringBuilder.append("edges" + "\t");
		stringBuilder.append("k" + "\t");
		stringBuilder.append("solver name" + "\t");
		stringBuilder.append("result" + "\t");
		stringBuilder.append("variables" + "\t");
		stringBuilder.append("clauses" + "\t");
		stringBuilder.append("time" + "\t");
		stringBuilder.append("finished" + "\t");
		stringBuilder.append("\n");
		for(ResultEntry entry:entries){
			stringBuilder.append(entry.toString());
			stringBuilder.append("\n");
		}
		return stringBuilder.toString();
	}

	private Set<String> transformIntArrayToVertexSet(int[] model, Map<IR, Integer> map) {
		Set<String> ret;
		// convert model to set of vertices
		if (model != null) {
			ret = new HashSet<>();
			Set<Integer> filledPositions = new HashSet<>();
			// Only positive entries are kept, and only the first true (vertex, r) of each position
			// r, since the first condition lets a model put several vertices at one position; the
			// round trip through Integer normalizes the name.
			for (int i = 0; i < model.length; i++) {
				// if variable is true and its position is not yet filled
				if (model[i] > 0 && filledPositions.add(getIRfromInteger(map, model[i]).getR())) {
					// get name of vertex
					String vertexName = getVertexName(map, model[i]);
					// add vertex
					ret.add((new Integer(vertexName)).toString());
				}
			}
			return ret;
		}
		return null;
	}
}
