/*
 * Wraps a growable list of chat events that callers append to, clear, or read; getItems returns
 * the live list itself, so changes made through it affect the buffer.
 */
package messaging.callbacks;

import events.ChatEvent;

import java.util.ArrayList;
import java.util.List;

public class EventBuffer {

    private ArrayList<ChatEvent> items;

    public EventBuffer(){
          this.items = new ArrayList<>();
    }

    public void addEvent(ChatEvent event){
        this.items.add(event);
    }

    /**
     * addAll throws NullPointerException if the given list is null.
     */
    public void addAllEvents(List<ChatEvent> _events) {
        this.items.addAll(_events);
    }

    public void clearEvents() {
        this.items.clear();
    }

    public ArrayList<ChatEvent> getItems() {
        return items;
    }

    @Override
    public String toString(){
        return this.items.toString();
    }
}
