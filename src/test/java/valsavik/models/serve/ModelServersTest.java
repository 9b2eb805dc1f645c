/*
 * Wraps each default model implementation in its server and checks the shapes and ranges of what
 * the server exposes for the 3 x 3 sample area. Three shared helpers do most of the checking. The
 * first checks a value layer's size and bounds. The second checks a set of five land-use proposals
 * over the same three cells. The third checks satisfaction tables with one entry per cell, per
 * agent type and per issue type. Both business server variants run the same assertions, and the
 * developer, infrastructure, lobbyist, planner, resident and market servers have one test each.
 */
package valsavik.models.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import valsavik.SampleRun;
import valsavik.data.Businesstypes;
import valsavik.data.CLCover;
import valsavik.data.Householdtypes;
import valsavik.data.Issuetypes;
import valsavik.models.IBusinessModel;
import valsavik.models.IDeveloperModel;
import valsavik.models.IInfrastructureModel;
import valsavik.models.ILobbyistModel;
import valsavik.models.IMarket;
import valsavik.models.IPlannerModel;
import valsavik.models.IResidentModel;
import valsavik.models.default_impl.DefaultBusinessModel2;
import valsavik.models.default_impl.DefaultDeveloperModel2;
import valsavik.models.default_impl.DefaultInfrastructureModel2;
import valsavik.models.default_impl.DefaultLobbyistModel2;
import valsavik.models.default_impl.DefaultMarket;
import valsavik.models.default_impl.DefaultPlannerModel2;
import valsavik.models.default_impl.DefaultResidentModel2;
import valsavik.types.IPressure;
import valsavik.types.ISatisfaction;

import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import repast.simphony.space.grid.GridPoint;
import repast.simphony.valueLayer.ValueLayer;

public class ModelServersTest {

	/**
	 * Runs once; every test below expects the sample scenario to be started.
	 */
	@BeforeClass
	public static void sampleArea() throws Throwable {
		SampleRun.start();
	}

	/** Every cell of the 3 x 3 area holds a value from min to max. */
	private static void coversTheArea(ValueLayer layer, double min, double max) {
		// Width and height must both be 3, and each of the nine cells is checked against inclusive
		// bounds.
		assertEquals(3, layer.getDimensions().getWidth(), 0);
		assertEquals(3, layer.getDimensions().getHeight(), 0);
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
				assertTrue(layer.get(x, y) >= min && layer.get(x, y) <= max);
	}

	private static void fiveProposalsOfThreeCells(Set<Map<GridPoint, CLCover>> proposals) {
		assertEquals(5, proposals.size());
		for (Map<GridPoint, CLCover> proposal : proposals)
			assertEquals(Set.of(new GridPoint(0, 0), new GridPoint(0, 1), new GridPoint(1, 0)), proposal.keySet());
	}

	private static <E> void satisfactionPerIssue(Map<GridPoint, Map<E, Map<Issuetypes, ISatisfaction>>> table, int agents) {
		// Nine cells. Each maps the given number of agent types to a full set of issue
		// satisfactions, each within 0 to 1.
		assertEquals(9, table.size());
		for (Map<E, Map<Issuetypes, ISatisfaction>> cell : table.values()) {
			assertEquals(agents, cell.size());
			for (Map<Issuetypes, ISatisfaction> issues : cell.values()) {
				assertEquals(Issuetypes.values().length, issues.size());
				for (ISatisfaction s : issues.values())
					assertTrue(s.value() >= 0 && s.value() <= 1);
			}
		}
	}

	@Test
	public void business() {
		// Both business servers must give the same shapes for a DefaultBusinessModel2.
		for (IBusinessModel model : new IBusinessModel[] { new BusinessModelServer2(new DefaultBusinessModel2()),
				new BusinessModelServer(new DefaultBusinessModel2()) }) {
			// Presence has one key for each of the nine cells.
			assertEquals(9, model.getBusinessPresence().keySet().size());
			coversTheArea(model.getInfrastructureDemand(), 0, 1);
			assertTrue(model.getLandUseChanges().isEmpty());
			// Commercial space demand and occupation may range from 0 to 10000 per cell.
			coversTheArea(model.getCommercialSpaceDemand(), 0, 10000);
			coversTheArea(model.getCommercialSpaceOccupation(), 0, 10000);
			satisfactionPerIssue(model.getSatisfaction(), Businesstypes.values().length);
			fiveProposalsOfThreeCells(model.getProposalsNeedingPermission());
		}
	}

	@Test
	public void developer() {
		IDeveloperModel model = new DeveloperModelServer2(new DefaultDeveloperModel2());
		fiveProposalsOfThreeCells(model.getProposalsNeedingPermission());
		assertTrue(model.getLandUseChanges().isEmpty());
	}

	@Test
	public void infrastructure() {
		IInfrastructureModel model = new InfrastructureModelServer2(new DefaultInfrastructureModel2());
		coversTheArea(model.getSchoolSupply(), 0, 1);
		coversTheArea(model.getAvailabilityOfMainRoads(), 0, 1);
		coversTheArea(model.getAvailabilityOfPublicTransport(), 0, 1);
		assertTrue(model.getLandUseChanges().isEmpty());
		fiveProposalsOfThreeCells(model.getProposalsNeedingPermission());
	}

	@Test
	public void lobbyist() {
		ILobbyistModel model = new LobbyistModelServer2(new DefaultLobbyistModel2());
		// Global pressure is given for exactly two covers, and every support value lies strictly
		// between -1 and 1.
		assertEquals(Set.of(CLCover.AGROFORESTRY_AREAS, CLCover.AIRPORTS), model.getGlobalPressure().keySet());
		for (IPressure p : model.getSupportForPlan().values())
			assertTrue(p.value() > -1 && p.value() < 1);
		assertTrue(model.getSupportForPlan().size() >= 1);
		// No spatial pressure is exposed here, so null is expected.
		assertNull(model.getSpatialPressure());
	}

	@Test
	public void planner() {
		IPlannerModel model = new PlannerModelServer2(new DefaultPlannerModel2());
		assertTrue(model.getGlobalPressure().isEmpty());
		assertNull(model.getSpatialPressure());
		fiveProposalsOfThreeCells(model.getPendingProposals());
		assertTrue(model.getPermissionForProposals().size() >= 1);
		// 18 permitted-land-use entries. The list for (2, 2) is compared as a set, so its order
		// and any duplicates do not matter.
		assertEquals(18, model.getPermittedLandUse().size());
		assertEquals(Set.of(CLCover.ALLOTMENT, CLCover.AGROFORESTRY_AREAS),
				Set.copyOf(model.getPermittedLandUse().get(new GridPoint(2, 2))));
	}

	@Test
	public void resident() {
		IResidentModel model = new ResidentModelServer2(new DefaultResidentModel2());
		Map<GridPoint, Map<Householdtypes, valsavik.types.IHouseholdNumber>> households = model.getTotalHouseholdNumber();
		assertEquals(9, households.size());
		for (Map<Householdtypes, valsavik.types.IHouseholdNumber> cell : households.values()) {
			assertEquals(Householdtypes.values().length, cell.size());
			// Household counts of every type lie between 0 and 500 in each cell.
			cell.values().forEach(n -> assertTrue(n.value() >= 0 && n.value() <= 500));
		}
		satisfactionPerIssue(model.getSatisfaction(), Householdtypes.values().length);
	}

	@Test
	public void market() {
		IMarket model = new MarketServer(new DefaultMarket());
		coversTheArea(model.getLandPriceIndex(), 0, 1);
		// getModelConfigName yields DefaultMarket for this model.
		assertEquals("DefaultMarket", new DefaultMarket().getModelConfigName());
	}
}
