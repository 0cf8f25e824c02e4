// Stand-in for Brigadier's CommandDispatcher, the root node.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
  public CommandDispatcher() { super(null, null); }

  public void register(ArgumentBuilder<S> command) { then(command); }

  /**
   * Unknown words throw IllegalArgumentException here; Brigadier throws CommandSyntaxException.
   */
  public int execute(String line, S source) {
    var context = new CommandContext<S>(source, new HashMap<>());
    ArgumentBuilder<S> node = this;
    for (String word : line.split(" ")) {
      node = node.children.stream()
          .filter(child -> child.requirement.test(source) && child.accepts(word, context))
          .findFirst().orElseThrow(() -> new IllegalArgumentException(word));
    }
    return node.command.applyAsInt(context);
  }
}
