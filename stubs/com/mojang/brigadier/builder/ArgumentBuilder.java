// Stand-in for Brigadier's argument builders, which are also the nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
  public final List<ArgumentBuilder<S>> children = new ArrayList<>();
  public Predicate<S> requirement = source -> true;
  public ToIntFunction<CommandContext<S>> command;
  private final String name;
  private final IntegerArgumentType type;

  public ArgumentBuilder(String name, IntegerArgumentType type) {
    this.name = name;
    this.type = type;
  }

  public ArgumentBuilder<S> requires(Predicate<S> requirement) {
    this.requirement = requirement;
    return this;
  }

  public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
    children.add(child);
    return this;
  }

  public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
    this.command = command;
    return this;
  }

  /**
   * Non-numeric or out-of-range words throw unchecked exceptions here and end the search, where
   * Brigadier reports a CommandSyntaxException.
   */
  public boolean accepts(String word, CommandContext<S> context) {
    if (type == null) return word.equals(name);
    int value = Integer.parseInt(word);
    if (value < type.min() || value > type.max()) throw new IllegalArgumentException(word);
    context.arguments().put(name, value);
    return true;
  }
}
