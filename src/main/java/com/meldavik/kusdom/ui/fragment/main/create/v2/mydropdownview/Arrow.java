/*
 * Holds the wanted direction of one drop-down arrow together with the direction it was last
 * animated to, and both start as DOWN. MyDropDownView compares the two to decide whether to rotate
 * the arrow view, then copies direction into preDirection.
 */
package com.meldavik.kusdom.ui.fragment.main.create.v2.mydropdownview;

public class Arrow {

  Direction preDirection = Direction.DOWN;
  Direction direction = Direction.DOWN;

  public Arrow() {
  }

  public Arrow(Direction preDirection, Direction direction) {
    this.preDirection = preDirection;
    this.direction = direction;
  }

  public enum Direction {
    UP,
    DOWN
  }

  public Direction getPreDirection() {
    return preDirection;
  }

  public void setPreDirection(Direction preDirection) {
    this.preDirection = preDirection;
  }

  public Direction getDirection() {
    return direction;
  }

  public void setDirection(Direction direction) {
    this.direction = direction;
  }
}
