package app.report;

public class AdViewData {
}
