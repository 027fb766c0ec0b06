// Stand-in for the npWidget library (not served): one sleep part: its type, colour, row (position), start time
// (seconds) and duration (minutes).
package npwidget.nopointer.sleepView;

public class NpSleepEntry {
    private int sleepType, color, position;
    private long startTime, duration;

    public int getSleepType() { return sleepType; }
    public void setSleepType(int sleepType) { this.sleepType = sleepType; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }

    @Override
    public String toString() {
        return "NpSleepEntry{sleepType=" + sleepType + ", position=" + position + ", startTime=" + startTime
                + ", duration=" + duration + "}";
    }
}
