/*
 * Serves a shared counter over HTTP: /next advances it, /current reads it, /set/{value} swaps in a
 * new Sequence starting at that value, and / returns a fixed greeting.
 */
package hello;

import java.util.Objects;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HelloController
{
    private volatile Sequence sequence = new Sequence();

    @RequestMapping("/")
    public String start()
    {
        return "Greetings from Spring Boot!";
    }

    @RequestMapping("/next")
    public String next()
    {
        return Objects.toString(sequence.next());
    }

    @RequestMapping("/current")
    public String current()
    {
        return Objects.toString(sequence.current());
    }

    @RequestMapping("/set/{value}")
    public String set(@PathVariable("value") long value)
    {
        // Values below 1 are raised to 1, so /set/-5 returns 1.
        sequence = new Sequence(value);
        return Objects.toString(sequence.current());
    }
}
