package com.ixmeto.timefixtim;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.List;

/**
 * Reads a Physics Body Editor file: named rigid bodies, each with an image path, an origin, convex
 * polygons and circles, all in units of the image width. attachFixture scales a body's shapes,
 * moves them by its origin and adds them to a Box2D body.
 */
public class PhysicsLoader {
	private final Registry model = new Registry();
	// Reused for every fixture and never disposed: the FixtureDef a caller passes in keeps the
	// last shape.
	private final PolygonShape polygonShape = new PolygonShape();
	private final CircleShape circleShape = new CircleShape();

	public PhysicsLoader(FileHandle file) {
		for (JsonValue body : new JsonReader().parse(file).get("rigidBodies")) {
			LevelRecord2 rigidBody = new LevelRecord2();
			rigidBody.name = body.getString("name");
			rigidBody.imagePath = body.getString("imagePath");
			rigidBody.origin.x = body.get("origin").getFloat("x");
			rigidBody.origin.y = body.get("origin").getFloat("y");

			for (JsonValue polygon : body.get("polygons")) {
				Polyline shape = new Polyline();
				for (JsonValue vertex : polygon) {
					shape.points.add(new Vector2(vertex.getFloat("x"), vertex.getFloat("y")));
				}
				shape.vertices = new Vector2[shape.points.size()];
				rigidBody.polygons.add(shape);
			}

			for (JsonValue circle : body.get("circles")) {
				Pose shape = new Pose();
				shape.position.x = circle.getFloat("cx");
				shape.position.y = circle.getFloat("cy");
				shape.radius = circle.getFloat("r");
				rigidBody.circles.add(shape);
			}
			model.entries.put(rigidBody.name, rigidBody);
		}
	}

	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		LevelRecord2 rigidBody = getBody(name);
		Vector2 origin = getOrigin(name, scale);

		for (Polyline polygon : (List<Polyline>) rigidBody.polygons) {
			for (int i = 0; i < polygon.vertices.length; i++) {
				Vector2 vertex = (Vector2) polygon.points.get(i);
				polygon.vertices[i] = new Vector2(vertex.x * scale - origin.x, vertex.y * scale - origin.y);
			}
			polygonShape.set(polygon.vertices);
			fd.shape = polygonShape;
			body.createFixture(fd);
		}

		for (Pose circle : (List<Pose>) rigidBody.circles) {
			circleShape.setPosition(new Vector2(circle.position.x * scale - origin.x, circle.position.y * scale - origin.y));
			circleShape.setRadius(circle.radius * scale);
			fd.shape = circleShape;
			body.createFixture(fd);
		}
	}

	public Vector2 getOrigin(String name, float scale) {
		LevelRecord2 rigidBody = getBody(name);
		return new Vector2(rigidBody.origin.x * scale, rigidBody.origin.y * scale);
	}

	public String getImagePath(String name) {
		return getBody(name).imagePath;
	}

	private LevelRecord2 getBody(String name) {
		LevelRecord2 rigidBody = (LevelRecord2) model.entries.get(name);
		if (rigidBody == null) throw new RuntimeException("Name '" + name + "' was not found.");
		return rigidBody;
	}
}
