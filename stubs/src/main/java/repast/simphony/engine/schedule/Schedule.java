/*
 * Stand-in for Repast Simphony's Schedule: runs the actions of the next tick, higher priority
 * first, re-plans those with an interval, and lets the watchers see each action's changes.
 * Actions past the run's end tick are dropped, so the run ends when none remains.
 */
package repast.simphony.engine.schedule;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import repast.simphony.engine.watcher.Watcher;

public class Schedule implements ISchedule {

	private static final Comparator<ISchedulableAction> ORDER = Comparator
			.comparingDouble(ISchedulableAction::getNextTime)
			.thenComparing(Comparator.comparingDouble(ISchedulableAction::getPriority).reversed())
			.thenComparingInt(ISchedulableAction::getOrderIndex);

	private final List<ScheduledAction> actions = new ArrayList<ScheduledAction>();
	private final List<Watcher> watchers = new ArrayList<Watcher>();
	private double tick = -1;
	private double endTick = Double.POSITIVE_INFINITY;
	private boolean finishing;

	public void schedule(ScheduledAction action) {
		if (action.getNextTime() <= endTick)
			actions.add(action);
	}

	public void addWatcher(Watcher watcher) {
		watchers.add(watcher);
	}

	/** No action runs after this tick. */
	public void endAt(double tick) {
		endTick = tick;
		actions.removeIf(action -> action.getNextTime() > endTick);
	}

	public ISchedulableAction peekNextAction() {
		return actions.stream().min(ORDER).orElse(null);
	}

	@Override
	public void execute() {
		if (finishing) {
			actions.clear();
			return;
		}
		ISchedulableAction first = peekNextAction();
		if (first == null)
			return;
		tick = first.getNextTime();
		ScheduledAction next;
		while ((next = (ScheduledAction) peekNextAction()) != null && next.getNextTime() == tick) {
			actions.remove(next);
			next.execute();
			if (next.getInterval() > 0) {
				next.nextTime += next.getInterval();
				schedule(next);
			}
			for (Watcher watcher : watchers)
				watcher.check(this);
		}
	}

	@Override
	public double getTickCount() {
		return tick;
	}

	@Override
	public int getActionCount() {
		return actions.size();
	}

	/** Every action here is the model's own: the stand-in plans no others. */
	@Override
	public int getModelActionCount() {
		return actions.size();
	}

	@Override
	public void setFinishing(boolean finishing) {
		this.finishing = finishing;
	}

	/** Ends the run: no planned action runs any more. */
	@Override
	public void executeEndActions() {
		finishing = true;
		actions.clear();
	}
}
