import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * A conjunction of clauses. The list passed in is held as is, so changes made to it elsewhere show
 * up here.
 */
public class Formula {

	private List<Clause> clausesList;

	public Formula(List<Clause> clausesList) {
		this.clausesList = clausesList;
	}

	public Formula() {
		this(new ArrayList<Clause>());
	}

	public List<Clause> getClausesList() {
		return clausesList;
	}

	public void setClausesList(List<Clause> clausesList) {
		this.clausesList = clausesList;
	}

	/**
	 * This method will add an clause to the existing list of clauses.
	 * 
	 * @param clause to add.
	 */
	public void addClause(Clause clause) {
		clausesList.add(clause);
	}

	/**
	 * This method will add an list of clauses to the existing list of clauses.
	 * 
	 * @param clauses to add.
	 */
	public void addClauses(List<Clause> clauses) {
		clausesList.addAll(clauses);
	}

	public int getNumberOfClauses() {
		return clausesList.size();
	}

	/**
	 * Counts distinct (i, r) pairs through IR.compareTo, so a pair used in many clauses counts
	 * once; stats checks this against createMap.
	 */
	public int getNumberOfVariables() {
		Set<IR> variables = new TreeSet<>();
		// run over clauses
		for (Clause clause : clausesList) {
			// run over literals in the clause
			for(Literal literal:clause.getListLiteral()){
				IR ir = literal.getIr();
				variables.add(ir);
			}
		}
		return variables.size();
	}
	
	/**
	 * Zero-based index below getNumberOfClauses().
	 */
	public Clause getClause(int index){
		return clausesList.get(index);
	}
}
