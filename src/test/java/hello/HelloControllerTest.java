/*
 * Drives the application's HTTP endpoints through MockMvc against a full Spring Boot context,
 * checking status and exact response text. Each sequence test begins with a /set call, so its
 * expectations hold whichever test ran before.
 */
package hello;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class HelloControllerTest
{
    @Autowired
    private MockMvc mvc;

    /**
     * Checks both a 200 status and the exact body, so extra whitespace or formatting fails.
     */
    private void expect(String path, String body) throws Exception
    {
        mvc.perform(get(path)).andExpect(status().isOk()).andExpect(content().string(body));
    }

    @Test
    void greets() throws Exception
    {
        expect("/", "Greetings from Spring Boot!");
    }

    @Test
    void nextAdvances() throws Exception
    {
        expect("/set/5", "5");
        expect("/next", "6");
        var s = new Sequence();
        // range(1, 99999) excludes its end, so this makes 99998 concurrent next calls on a
        // separate instance.
        java.util.stream.IntStream.range(1, 99999).parallel().forEach(i -> s.next());
        assert s.current() == 99999;
    }

    @Test
    void currentChangesNothing() throws Exception
    {
        expect("/set/7", "7");
        expect("/current", "7");
        expect("/current", "7");
    }

    @Test
    void keepsBetweenOneAndMax() throws Exception
    {
        // The test expects a value below one to be stored as one, and next after the largest long
        // to give one.
        expect("/set/-5", "1");
        expect("/set/9223372036854775807", "9223372036854775807");
        expect("/next", "1");
    }

    @Test
    void refusesNonNumber() throws Exception
    {
        mvc.perform(get("/set/abc")).andExpect(status().isBadRequest());
    }
}
