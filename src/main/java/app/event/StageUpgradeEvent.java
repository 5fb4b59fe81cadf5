package app.event;

public class StageUpgradeEvent {
}
