package app.event;

public class UpdateAddress {
}
